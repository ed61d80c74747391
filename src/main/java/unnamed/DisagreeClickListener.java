/*
 * Click handler that finishes the PrivacyProtocolActivity it was built with.
 */
package unnamed;

import android.view.View;

import com.quasalin.jucent.foxue.main.activity.PrivacyProtocolActivity;

/**
 * 不同意: closes the consent screen without recording anything.
 */
public class DisagreeClickListener implements View.OnClickListener {

    public final PrivacyProtocolActivity activity;

    public DisagreeClickListener(PrivacyProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // finish() ends only this screen, and nothing is stored here.
        activity.finish();
    }
}
