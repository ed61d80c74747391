/*
 * Render and show callback for the express banner. When rendering succeeds it logs the time since
 * the stamp BannerExpressListener set, then replaces the container's content and shows it. When
 * the ad is shown it sends an analytics event tagged with the activity log tag.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.quasalin.jucent.foxue.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * TT express banner: once rendered its view replaces the container's content and the container
 * shows.
 */
public class ExpressInteractionCallback implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final BaseActivity activity;
    public final FrameLayout bannerContainer;

    public ExpressInteractionCallback(BaseActivity activity, FrameLayout bannerContainer) {
        this.activity = activity;
        this.bannerContainer = bannerContainer;
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        // For example, a stamp of 1000 and a current time of 1450 log render time 450, in
        // milliseconds.
        LogUtil.d(BaseActivity.LOG_TAG, "render time " + (System.currentTimeMillis() - BaseActivity.getTimestamp(activity)));
        // Removing the old views first keeps an earlier banner from stacking with the new view.
        bannerContainer.removeAllViews();
        bannerContainer.addView(view);
        bannerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdShow(View view, int type) {
        MobclickAgent.onEvent(activity, "TTBannerShow", BaseActivity.LOG_TAG);
    }
}
