/*
 * One object serves as the load listener and, once an ad arrives, as that ad's interaction
 * listener. It shares the ad-shown flag with PageGdtSplashListener, so the first failure on either
 * side switches networks and the second finishes the screen.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.quasalin.jucent.foxue.guide.PageSplashActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * TT splash on PageSplashActivity: shows the ad and finishes the screen with its result when the
 * ad's time is over. An error or timeout falls back to the GDT splash once; after that it finishes.
 */
public class PageTtSplashListener implements TTAdNative.SplashAdListener, TTSplashAd.AdInteractionListener {
    public final PageSplashActivity activity;

    public PageTtSplashListener(PageSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        MobclickAgent.onEvent(activity, "TTSplashError", "PageSplashActivity");
        // Error and timeout take the same path; only the analytics event differs.
        fallBack();
    }

    @Override
    public void onTimeout() {
        MobclickAgent.onEvent(activity, "TTSplashTimeout", "PageSplashActivity");
        fallBack();
    }

    /**
     * Example: TT times out first while the flag is false, so the flag becomes true and the GDT
     * splash is requested. If GDT then has no ad, its listener sees the flag set and finishes.
     */
    private void fallBack() {
        if (!PageSplashActivity.isAdShown(activity)) {
            PageSplashActivity.setAdShown(activity, true);
            // The GDT splash reuses the same container and skip view the TT ad would have used.
            PageSplashActivity.showSplashAd(activity, activity, PageSplashActivity.getSplashContainer(activity),
                    PageSplashActivity.getSkipView(activity), "YOUR_GDT_APP_ID", PageSplashActivity.getPosId(activity), 0);
        } else {
            PageSplashActivity.finishWithResult(activity);
        }
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        if (ad == null) {
            // A null ad is ignored: nothing is added and no fallback starts.
            return;
        }
        // Clearing first leaves the ad's view as the container's only child.
        PageSplashActivity.getSplashContainer(activity).removeAllViews();
        PageSplashActivity.getSplashContainer(activity).addView(ad.getSplashView());
        // Registering this object routes the ad's show and time-over events to the methods below.
        ad.setSplashInteractionListener(this);
    }

    @Override
    public void onAdShow(View view, int type) {
        PageSplashActivity.getSplashHolder(activity).setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAdTimeOver() {
        PageSplashActivity.finishWithResult(activity);
    }
}
