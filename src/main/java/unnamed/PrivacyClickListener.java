/*
 * Click handler on the consent screen that starts the protocol display screen as a new activity on
 * top. The consent screen is not finished, so back returns to it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.quasalin.jucent.foxue.main.activity.DisplayProtocolActivity;
import com.quasalin.jucent.foxue.main.activity.PrivacyProtocolActivity;

/**
 * 隐私政策 on the consent screen: opens the read-only privacy protocol.
 */
public class PrivacyClickListener implements View.OnClickListener {

    public final PrivacyProtocolActivity activity;

    public PrivacyClickListener(PrivacyProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, DisplayProtocolActivity.class));
    }
}
