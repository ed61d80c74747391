/*
 * Listener for a TT interaction express ad. After rendering it shows the ad stored on the
 * activity, marks it displayed once it is on screen, and reports its close to the activity through
 * onAdEvent.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.quasalin.jucent.foxue.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * TT interaction ad: shows it once rendered; its close reaches the screen as 3.
 */
public class ExpressInteractionListener implements TTNativeExpressAd.AdInteractionListener {
    public final BaseActivity activity;

    public ExpressInteractionListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        // The elapsed time is measured from the stamp set when the ad loaded; for example, 2000 to
        // 2300 logs 300.
        LogUtil.d(BaseActivity.LOG_TAG, "render time " + (System.currentTimeMillis() - BaseActivity.getTimestamp(activity)));
        TTNativeExpressAd ad = BaseActivity.getInteractionExpressAd(activity);
        // The ad is read from the activity rather than passed in, so if it has been cleared
        // nothing is shown.
        if (ad != null) {
            ad.showInteractionExpressAd(activity);
        }
    }

    @Override
    public void onAdShow(View view, int type) {
        // The flag is set only when the ad is actually on screen, not when it renders.
        BaseActivity.setAdDisplayed(activity, true);
        MobclickAgent.onEvent(activity, "TTInteractionShow", BaseActivity.LOG_TAG);
    }

    @Override
    public void onAdDismiss() {
        MobclickAgent.onEvent(activity, "TTInteractionClose", BaseActivity.LOG_TAG);
        activity.onAdEvent(3);
    }
}
