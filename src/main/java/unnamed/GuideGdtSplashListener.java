/*
 * Handles GDT splash callbacks on GuideActivity. A presented ad hides the splash holder, and each
 * tick rewrites the skip view's text with the seconds left. Both dismissal and a no-ad result call
 * jumpToMain.
 */
package unnamed;

import android.view.View;

import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.quasalin.jucent.foxue.guide.GuideActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * GDT splash on the launch screen: counts down on the skip view; when the ad ends, or no ad comes,
 * it goes on to the main screen.
 */
public class GuideGdtSplashListener implements SplashADListener {
    public final GuideActivity activity;

    public GuideGdtSplashListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onADPresent() {
        GuideActivity.getSplashHolder(activity).setVisibility(View.INVISIBLE);
    }

    @Override
    public void onADTick(long millisLeft) {
        // Seconds are rounded, not floored: 4600 ms shows 5 and 400 ms shows 0.
        GuideActivity.getSkipView(activity).setText(
                GuideActivity.getSkipAdText() + " " + Math.round(millisLeft / 1000f));
    }

    @Override
    public void onADDismissed() {
        GuideActivity.jumpToMain(activity);
    }

    @Override
    public void onNoAD(AdError error) {
        // The error is logged to analytics before the jump.
        MobclickAgent.onEvent(activity, "GDTSplashError", "" + error);
        GuideActivity.jumpToMain(activity);
    }
}
