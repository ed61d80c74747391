/*
 * Confirm callback whose onConfirm only calls OfficeActivity's static callExitActivity on the
 * activity it was built with.
 */
package unnamed;

import com.quasalin.jucent.foxue.office.OfficeActivity;

/**
 * The 取消 button of the "WPS Office needed" dialog closes the document screen, which has nothing
 * to show.
 */
public class InstallCancelListener implements DialogUtils.ConfirmCallback {

    public final OfficeActivity activity;

    public InstallCancelListener(OfficeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        OfficeActivity.callExitActivity(activity);
    }
}
