/*
 * Receives the X5 start-up result, stores it in the shared DataHelper state and forwards it to the
 * splash flow when one is waiting.
 */
package unnamed;

import com.tencent.smtt.sdk.QbSdk;

/**
 * Answer of the X5 core start: records in DataHelper.x5Enabled whether the X5 view can be used
 * and tells the optional SplashCallback.
 */
public class X5InitCallback implements QbSdk.PreInitCallback {
    public final SplashCallback splashCallback;

    public X5InitCallback(SplashCallback splashCallback) {
        this.splashCallback = splashCallback;
    }

    /**
     * Only the view result is acted on; the core step finishing on its own sets nothing.
     */
    @Override
    public void onCoreInitFinished() {
    }

    @Override
    public void onViewInitFinished(boolean x5Enabled) {
        LogUtil.d(MainUtil.TAG, "x5 view init finished: " + x5Enabled);
        DataHelper.getInstance().x5Enabled = x5Enabled;
        if (splashCallback != null) {
            splashCallback.onX5InitFinished(x5Enabled);
        }
    }
}
