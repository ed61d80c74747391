/*
 * Receives GDT interstitial callbacks for a BaseActivity, logs each stage to Umeng analytics and
 * updates the activity's shared ad flags. A received ad is shown only while the activity's
 * interaction-requested flag is still off. The flag is set before the show, so a second receive
 * does nothing. Failures reach onAdEvent as CODE_FAILED.
 */
package unnamed;

import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.quasalin.jucent.foxue.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * GDT interstitial: shows the ad once per request when it arrives; its close reaches the screen
 * as 3, no ad as -3.
 */
public class GdtInterstitialListener implements UnifiedInterstitialADListener {
    public final BaseActivity activity;

    public GdtInterstitialListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onADReceive() {
        MobclickAgent.onEvent(activity, "GDTInterstitialLoad", BaseActivity.LOG_TAG);
        if (BaseActivity.isInteractionRequested(activity)) {
            return;
        }
        BaseActivity.setInteractionRequested(activity, true);
        BaseActivity.accessShowInterstitialAsPopup(activity);
    }

    @Override
    public void onNoAD(AdError error) {
        MobclickAgent.onEvent(activity, "GDTInterstitialFail", "" + error);
        activity.onAdEvent(BaseActivity.CODE_FAILED);
    }

    @Override
    public void onADOpened() {
        // Marks the ad as displayed on the activity; nothing in this listener clears the flag on
        // close.
        BaseActivity.setAdDisplayed(activity, true);
    }

    @Override
    public void onADExposure() {
        MobclickAgent.onEvent(activity, "GDTInterstitialShow", BaseActivity.LOG_TAG);
    }

    @Override
    public void onADClosed() {
        MobclickAgent.onEvent(activity, "GDTInterstitialClose", BaseActivity.LOG_TAG);
        activity.onAdEvent(3);
    }
}
