/*
 * On confirm, rewrites the ad-free page's remaining-time and tip texts from MainUtil, so the
 * VipDetailActivity's views must already be set up.
 */
package unnamed;

import com.quasalin.jucent.foxue.about.VipDetailActivity;

/**
 * 好的 of the "ad-free time added" dialog: the page texts show the running state.
 */
public class AdVipAddedDialogListener implements DialogUtils.ConfirmCallback {

    public final VipDetailActivity activity;

    public AdVipAddedDialogListener(VipDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.vipDaysText.setText(MainUtil.getRemainingAdTip());
        activity.vipTipText.setText(MainUtil.getAdVipTip());
    }
}
