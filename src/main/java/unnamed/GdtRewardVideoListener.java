/*
 * Drives a GDT reward video for a BaseActivity: the load answer closes the loading dialog, caching
 * calls showAD on the ad the activity holds, and showing marks the ad displayed and stores the
 * time in DataHelper's lastAdTime. A granted reward only sets a pending flag. onADClose turns that
 * flag into event 2, sent before the 3 that every close sends.
 */
package unnamed;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.quasalin.jucent.foxue.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * GDT reward video: closes the loading dialog when the load answers, shows the video once cached,
 * and tells the screen 2 (reward done) and 3 (closed) when it closes, or -3 when no ad came.
 */
public class GdtRewardVideoListener implements RewardVideoADListener {
    public final BaseActivity activity;

    public GdtRewardVideoListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onADLoad() {
        activity.dismissLoadingDialog();
    }

    @Override
    public void onVideoCached() {
        // The ad object lives on the activity; if it is null by the time caching ends, nothing is
        // shown.
        RewardVideoAD ad = BaseActivity.getGdtRewardVideoAd(activity);
        if (ad != null) {
            ad.showAD();
        }
    }

    @Override
    public void onADShow() {
        BaseActivity.setAdDisplayed(activity, true);
        DataHelper.getInstance().lastAdTime = System.currentTimeMillis();
        MobclickAgent.onEvent(activity, "GDTRewardVideoShow", BaseActivity.LOG_TAG);
    }

    @Override
    public void onReward() {
        BaseActivity.setRewardPending(activity, true);
    }

    @Override
    public void onVideoComplete() {
        MobclickAgent.onEvent(activity, "GDTRewardVideoComplete", BaseActivity.LOG_TAG);
    }

    @Override
    public void onADClose() {
        if (BaseActivity.isRewardPending(activity)) {
            // Clearing the flag keeps a later close from reporting the reward again.
            BaseActivity.setRewardPending(activity, false);
            activity.onAdEvent(2);
        }
        activity.onAdEvent(3);
    }

    @Override
    public void onError(AdError error) {
        // Errors also dismiss the loading dialog, so it does not stay open when the load fails.
        activity.dismissLoadingDialog();
        MobclickAgent.onEvent(activity, "GDTRewardVideoError", "" + error);
        activity.onAdEvent(BaseActivity.CODE_FAILED);
    }
}
