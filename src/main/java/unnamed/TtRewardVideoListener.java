/*
 * Serves as both the load listener and the play listener of one TT reward video. It keeps its
 * state on the BaseActivity through static accessors: the requesting flag, the parked ad, the
 * displayed flag and the pending reward. A load parks the ad and registers this object for play
 * events, a cache plays it, a verify marks the reward, and a close clears the ad and reports.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.quasalin.jucent.foxue.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * TT reward video: closes the loading dialog when the load answers, shows the video once cached,
 * and tells the screen 2 (reward done) and 3 (closed) when it closes, or -3 when no ad came.
 */
public class TtRewardVideoListener implements TTAdNative.RewardVideoAdListener,
        TTRewardVideoAd.RewardAdInteractionListener {
    public final BaseActivity activity;

    public TtRewardVideoListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        activity.dismissLoadingDialog();
        BaseActivity.setAdRequesting(activity, false);
        MobclickAgent.onEvent(activity, "TTRewardVideoError", code + " " + message);
        activity.onAdEvent(BaseActivity.CODE_FAILED);
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        activity.dismissLoadingDialog();
        // The requesting flag stays true from here until onAdClose or onError clears it.
        BaseActivity.setAdRequesting(activity, true);
        BaseActivity.setRewardVideoAd(activity, ad);
        // Registering this same object sends the play events to the same activity.
        ad.setRewardAdInteractionListener(this);
    }

    @Override
    public void onRewardVideoCached() {
        TTRewardVideoAd ad = BaseActivity.getRewardVideoAd(activity);
        if (ad != null) {
            ad.showRewardVideoAd(activity);
        }
    }

    @Override
    public void onAdShow() {
        BaseActivity.setAdDisplayed(activity, true);
        DataHelper.getInstance().lastAdTime = System.currentTimeMillis();
        MobclickAgent.onEvent(activity, "TTRewardVideoShow", BaseActivity.LOG_TAG);
    }

    @Override
    public void onRewardVerify(boolean verified, int amount, String name) {
        // An unverified reward leaves the flag untouched, so onAdClose sends only 3.
        if (verified) {
            BaseActivity.setRewardPending(activity, true);
        }
    }

    @Override
    public void onVideoComplete() {
        MobclickAgent.onEvent(activity, "TTRewardVideoComplete", BaseActivity.LOG_TAG);
    }

    @Override
    public void onAdClose() {
        BaseActivity.setAdRequesting(activity, false);
        BaseActivity.setRewardVideoAd(activity, null);
        // The flag is cleared before reporting, so each verified reward gives one 2, always ahead
        // of the 3.
        if (BaseActivity.isRewardPending(activity)) {
            BaseActivity.setRewardPending(activity, false);
            activity.onAdEvent(2);
        }
        activity.onAdEvent(3);
    }
}
