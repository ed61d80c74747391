/*
 * Confirm callback with an empty onConfirm, so confirming changes nothing on the held
 * VipDetailActivity.
 */
package unnamed;

import com.quasalin.jucent.foxue.about.VipDetailActivity;

/**
 * 好的 of the "page ads removed" dialog. The page has already refreshed its texts, so the
 * dialog only closes.
 */
public class RemoveAdsDialogListener implements DialogUtils.ConfirmCallback {

    public final VipDetailActivity activity;

    public RemoveAdsDialogListener(VipDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {

    }
}
