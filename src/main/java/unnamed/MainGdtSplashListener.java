/*
 * Handles GDT splash callbacks on MainSplashActivity. Presenting logs and hides the splash holder,
 * and each tick shows the rounded seconds left on the skip view. Dismissal calls finishWithResult.
 * onNoAD uses the activity's isAdShown flag as a once-only guard for the TT fallback.
 */
package unnamed;

import android.view.View;

import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.quasalin.jucent.foxue.guide.MainSplashActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * GDT splash on MainSplashActivity: counts down on the skip view and finishes the screen with its
 * result when the ad ends. No ad falls back to the TT splash once; a second failure finishes.
 */
public class MainGdtSplashListener implements SplashADListener {
    public final MainSplashActivity activity;

    public MainGdtSplashListener(MainSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onADPresent() {
        MobclickAgent.onEvent(activity, "GDTSplashShow", "MainSplashActivity");
        MainSplashActivity.getSplashHolder(activity).setVisibility(View.INVISIBLE);
    }

    @Override
    public void onADTick(long millisLeft) {
        MainSplashActivity.getSkipView(activity).setText(
                MainSplashActivity.getSkipAdText() + " " + Math.round(millisLeft / 1000f));
    }

    @Override
    public void onADDismissed() {
        MainSplashActivity.finishWithResult(activity);
    }

    @Override
    public void onNoAD(AdError error) {
        MobclickAgent.onEvent(activity, "GDTSplashError", "" + error);
        // On the first failure the flag is off, so it is set and the TT splash loads. If onNoAD
        // comes again, the flag is on and the screen finishes instead of loading again.
        if (!MainSplashActivity.isAdShown(activity)) {
            MainSplashActivity.setAdShown(activity, true);
            MainSplashActivity.loadTtSplashAd(activity);
        } else {
            MainSplashActivity.finishWithResult(activity);
        }
    }
}
