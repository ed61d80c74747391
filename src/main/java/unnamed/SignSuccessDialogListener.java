/*
 * Confirm callback that, once the sign-in dialog is accepted, writes DataHelper's current 学币 total
 * into the task screen's total field. It reads the stored value each time rather than keeping its
 * own.
 */
package unnamed;

import com.quasalin.jucent.foxue.about.RenwuDetailActivity;

/**
 * 好的 of the sign-in success dialog: shows the current 学币 total.
 */
public class SignSuccessDialogListener implements DialogUtils.ConfirmCallback {

    public final RenwuDetailActivity activity;

    public SignSuccessDialogListener(RenwuDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.totalXuebiText.setText(String.valueOf(DataHelper.getInstance().getXuebiTotal()));
    }
}
