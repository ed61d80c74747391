/*
 * Consent is stored first, then GuideActivity is started, and only then does the consent screen
 * finish. Pressing back from GuideActivity therefore does not return to the consent screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.quasalin.jucent.foxue.guide.GuideActivity;
import com.quasalin.jucent.foxue.main.activity.PrivacyProtocolActivity;

/**
 * 同意: records consent, opens the launch screen and closes the consent screen.
 */
public class AgreeClickListener implements View.OnClickListener {

    public final PrivacyProtocolActivity activity;

    public AgreeClickListener(PrivacyProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DataHelper.getInstance().setPrivateProtectEnsure(true);
        activity.startActivity(new Intent(activity, GuideActivity.class));
        activity.finish();
    }
}
