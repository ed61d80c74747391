/*
 * SDK dislike callback for the express banner. A selection logs the reason, then empties and hides
 * the container; a cancel only writes a debug log.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.quasalin.jucent.foxue.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * Dislike answer of a TT express banner: a picked reason removes the banner.
 */
public class DislikeCallbackListener implements TTAdDislike.DislikeInteractionCallback {
    public final BaseActivity activity;
    public final FrameLayout bannerContainer;

    public DislikeCallbackListener(BaseActivity activity, FrameLayout bannerContainer) {
        this.activity = activity;
        this.bannerContainer = bannerContainer;
    }

    @Override
    public void onSelected(int position, String value) {
        MobclickAgent.onEvent(activity, "TTBannerDislike", value);
        // The views are removed as well as hidden, so the ad view is detached rather than kept off
        // screen.
        bannerContainer.removeAllViews();
        bannerContainer.setVisibility(View.GONE);
    }

    @Override
    public void onCancel() {
        // A cancel leaves the banner showing.
        LogUtil.d(BaseActivity.LOG_TAG, "banner dislike cancelled");
    }
}
