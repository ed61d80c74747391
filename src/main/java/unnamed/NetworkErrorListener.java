/*
 * Confirm callback that, when the user accepts the error dialog, ends the document screen through
 * OfficeActivity's static exit helper on the held activity.
 */
package unnamed;

import com.quasalin.jucent.foxue.office.OfficeActivity;

/**
 * The button of the "network error" dialog shown on back closes the document screen.
 */
public class NetworkErrorListener implements DialogUtils.ConfirmCallback {

    public final OfficeActivity activity;

    public NetworkErrorListener(OfficeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        OfficeActivity.callExitActivity(activity);
    }
}
