/*
 * The ad object lives on the activity between callbacks: it is stored on load and read on cache.
 * This one object serves as both load and interaction listener, and sets the activity's
 * requesting, shown and displayed flags, which close resets.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.quasalin.jucent.foxue.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * TT full-screen video: closes the loading dialog when the load answers, shows the video once
 * cached, and tells the screen 3 when it closes, or -3 when no ad came.
 */
public class TtFullScreenListener implements TTAdNative.FullScreenVideoAdListener,
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final BaseActivity activity;

    public TtFullScreenListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        // The loading dialog closes on every load answer, success or error.
        activity.dismissLoadingDialog();
        BaseActivity.setAdRequesting(activity, false);
        MobclickAgent.onEvent(activity, "TTFullScreenError", code + " " + message);
        // The screen learns of a failed load through its ad-event hook with CODE_FAILED.
        activity.onAdEvent(BaseActivity.CODE_FAILED);
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        activity.dismissLoadingDialog();
        BaseActivity.setAdRequesting(activity, true);
        BaseActivity.setFullScreenVideoAd(activity, ad);
        // Registering this object routes show, complete and close events back to the methods
        // below.
        ad.setFullScreenVideoAdInteractionListener(this);
    }

    @Override
    public void onFullScreenVideoCached() {
        // The cache callback has no ad argument, so the ad stored on load is used. After a close
        // clears it, a late cache event shows nothing.
        TTFullScreenVideoAd ad = BaseActivity.getFullScreenVideoAd(activity);
        if (ad != null) {
            ad.showFullScreenVideoAd(activity);
        }
    }

    @Override
    public void onAdShow() {
        BaseActivity.setFullScreenShown(activity, true);
        BaseActivity.setAdDisplayed(activity, true);
        MobclickAgent.onEvent(activity, "TTFullScreenShow", BaseActivity.LOG_TAG);
    }

    @Override
    public void onVideoComplete() {
        MobclickAgent.onEvent(activity, "TTFullScreenComplete", BaseActivity.LOG_TAG);
    }

    @Override
    public void onAdClose() {
        BaseActivity.setFullScreenShown(activity, false);
        BaseActivity.setAdRequesting(activity, false);
        BaseActivity.setFullScreenVideoAd(activity, null);
        // The stored ad is cleared before the event, so the screen starts from no ad when it
        // reacts to code 3.
        activity.onAdEvent(3);
    }
}
