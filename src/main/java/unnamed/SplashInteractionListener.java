/*
 * Reaches the screen through the SplashAdCallback's activity field rather than holding it, so it
 * always uses whatever activity that callback holds.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.quasalin.jucent.foxue.guide.MainSplashActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * TT splash shown on MainSplashActivity: hides the placeholder when it shows and finishes the
 * screen with its result when the ad's time is over.
 */
public class SplashInteractionListener implements TTSplashAd.AdInteractionListener {
    public final SplashAdCallback callback;

    public SplashInteractionListener(SplashAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdShow(View view, int type) {
        // The show is logged to analytics before the placeholder is hidden; as INVISIBLE, the
        // placeholder keeps its layout space.
        MobclickAgent.onEvent(callback.activity, "TTSplashShow", "MainSplashActivity");
        MainSplashActivity.getSplashHolder(callback.activity).setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAdTimeOver() {
        // The ad's end goes straight to the screen's finish; no other ad is tried here.
        MainSplashActivity.finishWithResult(callback.activity);
    }
}
