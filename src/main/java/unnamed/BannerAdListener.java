/*
 * Turns each banner ad lifecycle callback into an analytics event and keeps the activity's banner
 * container visibility in step with the ad. The container is shown when an ad arrives and hidden
 * when the ad closes or fails. Closing the banner also brings up the activity's watch-video
 * dialog. A failed load is retried once per activity, using a flag stored on the activity.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;
import com.quasalin.jucent.foxue.base.BaseActivity;

public class BannerAdListener implements UnifiedBannerADListener {
    /**
     * Container passed in at construction. onNoAD hides it and reloads into it, and it can be a
     * different object from the container the activity returns.
     */
    public final FrameLayout bannerContainer;
    public final BaseActivity activity;

    public BannerAdListener(BaseActivity activity, FrameLayout bannerContainer) {
        this.activity = activity;
        this.bannerContainer = bannerContainer;
    }

    @Override
    public void onADClicked() {
        // No click is logged while the activity holds no banner view.
        if (BaseActivity.getBannerView(activity) == null) {
            return;
        }
        MobclickAgent.onEvent(activity, "GDTBannerClicked", "xyz-BaseActivity");
    }

    @Override
    public void onADCloseOverlay() {
        MobclickAgent.onEvent(activity, "GDTBannerCloseOverlay", "xyz-BaseActivity");
    }

    @Override
    public void onADClosed() {
        if (BaseActivity.getBannerContainer(activity) == null) {
            return;
        }
        BaseActivity.getBannerContainer(activity).setVisibility(View.GONE);
        MobclickAgent.onEvent(activity, "GDTBannerClose", "xyz-BaseActivity");
        // Runs only after the container has been hidden and the close has been recorded.
        BaseActivity.accessShowWatchVideoDialog(activity);
    }
    @Override
    public void onADExposure() {
        MobclickAgent.onEvent(activity, "GDTBannerShow", "xyz-BaseActivity");
    }

    @Override
    public void onADLeftApplication() {
        MobclickAgent.onEvent(activity, "GDTBannerLeftApp", "xyz-BaseActivity");
    }

    @Override
    public void onADOpenOverlay() {
        MobclickAgent.onEvent(activity, "GDTBannerOpenOverlay", "xyz-BaseActivity");
    }

    @Override
    public void onADReceive() {
        if (BaseActivity.getBannerContainer(activity) == null) {
            return;
        }
        BaseActivity.getBannerContainer(activity).setVisibility(View.VISIBLE);
        MobclickAgent.onEvent(activity, "GDTBannerLoad", "xyz-BaseActivity");
    }

    @Override
    public void onNoAD(AdError adError) {
        if (BaseActivity.getBannerContainer(activity) == null) {
            return;
        }
        BaseActivity.getBannerContainer(activity).setVisibility(View.GONE);
        // String concatenation turns a null error into the text "null" instead of throwing.
        MobclickAgent.onEvent(activity, "GDTBannerFail", "" + adError);

        if (bannerContainer == null){
            return;
        }
        bannerContainer.setVisibility(View.GONE);
        // The flag is set before the reload so that repeated failures cannot loop. On the first
        // failure the flag is false, so it is set to true and the ad reloads. On the next failure
        // it is true and nothing more happens. Nothing in this class clears the flag.
        if (!BaseActivity.isBannerRetried(activity)){
            BaseActivity.setBannerRetried(activity, true);
            BaseActivity.accessLoadBannerExpressAd(activity, bannerContainer);
        }
    }
}
