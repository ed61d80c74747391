/*
 * Load listener for TT express interaction ads on a BaseActivity. A load error is logged to
 * analytics and sent to onAdEvent as CODE_FAILED. On success only the first ad is kept on the
 * activity; its listeners are attached, the load time is stored and render is called.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.quasalin.jucent.foxue.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * TT interaction ad load: keeps the ad, hooks up its listeners and renders it; no ad reaches the
 * screen as -3.
 */
public class InteractionLoadListener implements TTAdNative.NativeExpressAdListener {
    public final BaseActivity activity;

    public InteractionLoadListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        MobclickAgent.onEvent(activity, "TTInteractionError", code + " " + message);
        activity.onAdEvent(BaseActivity.CODE_FAILED);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (ads == null || ads.isEmpty()) {
            return;
        }
        // The setter returns the stored ad, and that ad gets the listeners and the render.
        TTNativeExpressAd ad = BaseActivity.setInteractionExpressAd(activity, ads.get(0));
        BaseActivity.accessSetupInteractionListeners(activity, ad);
        BaseActivity.setTimestamp(activity, System.currentTimeMillis());
        ad.render();
    }
}
