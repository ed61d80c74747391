/*
 * Click listener for the document screen's title-bar back button. A tap calls OfficeActivity's
 * static splash-ad starter on the held activity instead of finishing it directly.
 */
package unnamed;

import android.view.View;

import com.quasalin.jucent.foxue.office.OfficeActivity;

/**
 * The title bar's back button takes the same way as the back key.
 */
public class OfficeBackClickListener implements View.OnClickListener {

    public final OfficeActivity activity;

    public OfficeBackClickListener(OfficeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        OfficeActivity.callStartSplashAd(activity);
    }
}
