/*
 * Serves as both TT's splash load listener and the loaded ad's interaction listener on
 * GuideActivity. A loaded ad's view replaces whatever the splash container held, and this object
 * is registered for the ad's callbacks. Showing hides the splash holder, and time-over calls
 * jumpToMain. Errors and timeouts both log and go through fallBack, which starts the GDT splash in
 * the same container and skip view.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.quasalin.jucent.foxue.guide.GuideActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * TT splash on the launch screen: shows the ad and goes on to the main screen when its time is
 * over. An error or timeout falls back to the GDT splash.
 */
public class GuideTtSplashListener implements TTAdNative.SplashAdListener, TTSplashAd.AdInteractionListener {
    public final GuideActivity activity;

    public GuideTtSplashListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        MobclickAgent.onEvent(activity, "TTSplashError", "GuideActivity");
        fallBack();
    }

    @Override
    public void onTimeout() {
        MobclickAgent.onEvent(activity, "TTSplashTimeout", "GuideActivity");
        fallBack();
    }

    private void fallBack() {
        GuideActivity.fetchAndShowSplash(activity, activity, GuideActivity.getSplashContainer(activity),
                GuideActivity.getSkipView(activity), "YOUR_GDT_APP_ID", GuideActivity.getPosId(activity), 0);
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        // A null ad returns here without falling back or jumping.
        if (ad == null) {
            return;
        }
        // Clearing first keeps an earlier splash view from staying under the new one.
        GuideActivity.getSplashContainer(activity).removeAllViews();
        GuideActivity.getSplashContainer(activity).addView(ad.getSplashView());
        ad.setSplashInteractionListener(this);
    }

    @Override
    public void onAdShow(View view, int type) {
        GuideActivity.getSplashHolder(activity).setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAdTimeOver() {
        GuideActivity.jumpToMain(activity);
    }
}
