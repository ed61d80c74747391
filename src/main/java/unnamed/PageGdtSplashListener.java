/*
 * Both splash listeners share the activity's ad-shown flag. Across the GDT and TT networks, at
 * most two splash attempts are made before the screen finishes.
 */
package unnamed;

import android.view.View;

import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.quasalin.jucent.foxue.guide.PageSplashActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * GDT splash on PageSplashActivity: counts down on the skip view and finishes the screen with its
 * result when the ad ends. No ad falls back to the TT splash once; after that it finishes.
 */
public class PageGdtSplashListener implements SplashADListener {
    public final PageSplashActivity activity;

    public PageGdtSplashListener(PageSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onADPresent() {
        // The placeholder is made invisible rather than gone, so it still takes its layout space.
        PageSplashActivity.getSplashHolder(activity).setVisibility(View.INVISIBLE);
    }

    @Override
    public void onADTick(long millisLeft) {
        PageSplashActivity.getSkipView(activity).setText(
                String.format(PageSplashActivity.SKIP_AD_FORMAT, Math.round(millisLeft / 1000f)));
    }

    @Override
    public void onADDismissed() {
        PageSplashActivity.finishWithResult(activity);
    }

    @Override
    public void onNoAD(AdError error) {
        // The empty-string concatenation turns a null error into the text "null" instead of
        // failing.
        MobclickAgent.onEvent(activity, "GDTSplashError", "" + error);
        // The flag is set before loading the TT splash, so a later TT failure finishes the screen
        // instead of coming back here.
        if (!PageSplashActivity.isAdShown(activity)) {
            PageSplashActivity.setAdShown(activity, true);
            PageSplashActivity.loadTtSplashAd(activity);
        } else {
            PageSplashActivity.finishWithResult(activity);
        }
    }
}
