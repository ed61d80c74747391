/*
 * Handles the splash ad's load, error and timeout callbacks and logs each one as an analytics
 * event. A loaded ad's view replaces whatever the activity's splash container holds, and the ad
 * gets an interaction listener that wraps this callback. The activity's ad-shown flag decides the
 * failure path. When the flag is unset, it is set and the activity's other splash fetch starts
 * with the activity's container, skip view and position id. Once the flag is set, an error
 * finishes the activity.
 */
package unnamed;

import android.support.annotation.MainThread;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.umeng.analytics.MobclickAgent;
import com.quasalin.jucent.foxue.guide.MainSplashActivity;

/**
 * Splash ad listener. On the first error or timeout it falls back to fetchAndShowSplash.
 */
public class SplashAdCallback implements TTAdNative.SplashAdListener {
    public final MainSplashActivity activity;

    public SplashAdCallback(MainSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    @MainThread
    public void onError(int code, String message) {
        MobclickAgent.onEvent(activity, "TTSplashError", "MainSplashActivity");
        // Setting the flag before fetching means the fallback runs at most once, and a later error
        // finishes the activity.
        if (!MainSplashActivity.isAdShown(activity)) {
            MainSplashActivity.setAdShown(activity, true);
            MainSplashActivity.fetchAndShowSplash(activity, activity, MainSplashActivity.getSplashContainer(activity), MainSplashActivity.getSkipView(activity), "YOUR_GDT_APP_ID", MainSplashActivity.getPosId(activity), 0);
        } else {
            MainSplashActivity.finishWithResult(activity);
        }
    }

    @Override
    @MainThread
    public void onSplashAdLoad(TTSplashAd ad) {
        MobclickAgent.onEvent(activity, "TTSplashLoad", "MainSplashActivity");
        if (ad == null) {
            // A null ad is still logged as loaded but changes nothing on screen.
            return;
        }
        View view = ad.getSplashView();
        // Clearing the container first leaves exactly one splash view in it.
        MainSplashActivity.getSplashContainer(activity).removeAllViews();
        MainSplashActivity.getSplashContainer(activity).addView(view);
        ad.setSplashInteractionListener(new SplashInteractionListener(this));
    }

    @Override
    @MainThread
    public void onTimeout() {
        MobclickAgent.onEvent(activity, "TTSplashTimeout", "MainSplashActivity");
        if (!MainSplashActivity.isAdShown(activity)) {
            MainSplashActivity.setAdShown(activity, true);
            // Unlike onError, a timeout with the flag already set does nothing further here.
            MainSplashActivity.fetchAndShowSplash(activity, activity, MainSplashActivity.getSplashContainer(activity), MainSplashActivity.getSkipView(activity), "YOUR_GDT_APP_ID", MainSplashActivity.getPosId(activity), 0);
        }
    }
}
