/*
 * Confirm callback of the tip dialog. It opens VipDetailActivity on top of the current screen,
 * which stays on the back stack underneath.
 */
package unnamed;

import android.content.Intent;

import com.quasalin.jucent.foxue.about.VipDetailActivity;
import com.quasalin.jucent.foxue.base.BaseActivity;

/**
 * "看视频,移除页面广告！" tip after a banner is closed: its button opens the page where videos are
 * watched to remove the page ads.
 */
public class WatchVideoDialogListener implements DialogUtils.ConfirmCallback {
    public final BaseActivity activity;

    public WatchVideoDialogListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.startActivity(new Intent(activity, VipDetailActivity.class));
    }
}
