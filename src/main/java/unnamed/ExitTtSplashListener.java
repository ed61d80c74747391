/*
 * Implements both the TT load listener and the splash interaction listener. After a load it puts
 * the splash view in the container and registers itself for interaction events. An error or a
 * timeout logs an event and calls fallBack(), which asks ExitSplashActivity to fetch a GDT splash
 * into the same container and skip view.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.quasalin.jucent.foxue.guide.ExitSplashActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * TT splash on ExitSplashActivity: shows the ad and enables the exit button when its time is over.
 * An error or timeout falls back to the GDT splash.
 */
public class ExitTtSplashListener implements TTAdNative.SplashAdListener, TTSplashAd.AdInteractionListener {
    public final ExitSplashActivity activity;

    public ExitTtSplashListener(ExitSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        MobclickAgent.onEvent(activity, "TTSplashError", "ExitSplashActivity");
        fallBack();
    }

    @Override
    public void onTimeout() {
        MobclickAgent.onEvent(activity, "TTSplashTimeout", "ExitSplashActivity");
        fallBack();
    }

    private void fallBack() {
        // The activity fills two parameters of fetchAndShowSplash, and the container and skip view
        // come from the same activity.
        ExitSplashActivity.fetchAndShowSplash(activity, activity, ExitSplashActivity.getSplashContainer(activity),
                ExitSplashActivity.getSkipView(activity), "YOUR_GDT_APP_ID", ExitSplashActivity.getPosId(activity), 0);
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        // A null ad returns here, and no fallback runs.
        if (ad == null) {
            return;
        }
        // The container is cleared before adding, so only one splash view sits in it.
        ExitSplashActivity.getSplashContainer(activity).removeAllViews();
        ExitSplashActivity.getSplashContainer(activity).addView(ad.getSplashView());
        // Registered after the view is added, so onAdShow and onAdTimeOver arrive on this same
        // object.
        ad.setSplashInteractionListener(this);
    }

    @Override
    public void onAdShow(View view, int type) {
        ExitSplashActivity.getSplashHolder(activity).setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAdTimeOver() {
        // Of the events handled here, only time running out enables the exit button.
        ExitSplashActivity.showExitButton(activity);
    }
}
