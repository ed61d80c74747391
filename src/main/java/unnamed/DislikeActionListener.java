/*
 * Dislike callback for a TT interaction ad that sends the chosen reason to analytics and logs a
 * cancel.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.quasalin.jucent.foxue.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * Dislike answer of a TT interaction ad (the SDK closes the ad itself): logged.
 */
public class DislikeActionListener implements TTAdDislike.DislikeInteractionCallback {
    public final BaseActivity activity;

    public DislikeActionListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int position, String value) {
        // value is the reason text the SDK passes, and position is not recorded.
        MobclickAgent.onEvent(activity, "TTInteractionDislike", value);
    }

    @Override
    public void onCancel() {
        LogUtil.d(BaseActivity.LOG_TAG, "interaction dislike cancelled");
    }
}
