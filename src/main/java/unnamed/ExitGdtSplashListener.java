/*
 * GDT splash listener for the exit screen. It hides the placeholder once the ad appears, updates
 * the skip view on each tick, and enables the exit button when the ad is dismissed or fails.
 */
package unnamed;

import android.view.View;

import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.quasalin.jucent.foxue.guide.ExitSplashActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * GDT splash on ExitSplashActivity: counts down on the skip view; when the ad ends, or no ad
 * comes, the exit button is enabled.
 */
public class ExitGdtSplashListener implements SplashADListener {
    public final ExitSplashActivity activity;

    public ExitGdtSplashListener(ExitSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onADPresent() {
        ExitSplashActivity.getSplashHolder(activity).setVisibility(View.INVISIBLE);
    }

    @Override
    public void onADTick(long millisLeft) {
        // The milliseconds are rounded to whole seconds; for example, 2600 ms shows the skip text
        // followed by 3.
        ExitSplashActivity.getSkipView(activity).setText(
                ExitSplashActivity.getSkipAdText() + " " + Math.round(millisLeft / 1000f));
    }

    @Override
    public void onADDismissed() {
        ExitSplashActivity.showExitButton(activity);
    }

    @Override
    public void onNoAD(AdError error) {
        // Joining with an empty string avoids a null pointer on a null error, which then prints as
        // "null".
        MobclickAgent.onEvent(activity, "GDTSplashError", "" + error);
        ExitSplashActivity.showExitButton(activity);
    }
}
