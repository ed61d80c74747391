/*
 * Load callback for a TT express banner. A failure logs an analytics event, then empties and hides
 * the container. A success stores the first ad on the activity, wires its listeners to the
 * container, stamps the load time and starts rendering, and the rendered view arrives later
 * through those listeners.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.quasalin.jucent.foxue.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * TT express banner load: keeps the ad, hooks up its listeners and renders it; no ad hides the
 * container.
 */
public class BannerExpressListener implements TTAdNative.NativeExpressAdListener {
    public final BaseActivity activity;
    public final FrameLayout bannerContainer;

    public BannerExpressListener(BaseActivity activity, FrameLayout bannerContainer) {
        this.activity = activity;
        this.bannerContainer = bannerContainer;
    }

    @Override
    public void onError(int code, String message) {
        MobclickAgent.onEvent(activity, "TTBannerFail", code + " " + message);
        bannerContainer.removeAllViews();
        bannerContainer.setVisibility(View.GONE);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty list returns early and leaves the container as it is, neither shown nor
        // hidden.
        if (ads == null || ads.isEmpty()) {
            return;
        }
        TTNativeExpressAd ad = BaseActivity.setExpressAd(activity, ads.get(0));
        BaseActivity.accessSetupExpressAdListeners(activity, ad, bannerContainer);
        // This stamp is read back when rendering succeeds, to log how long the render took.
        BaseActivity.setTimestamp(activity, System.currentTimeMillis());
        // The listeners are attached before render(), so the render result reaches them.
        ad.render();
    }
}
