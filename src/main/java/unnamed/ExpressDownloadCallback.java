/*
 * TT download listener for banner ads that writes the idle and installed states to the debug log,
 * and nothing else reacts to them.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.quasalin.jucent.foxue.base.BaseActivity;

/**
 * Download progress of a TT express banner of the download kind: logged.
 */
public class ExpressDownloadCallback implements TTAppDownloadListener {
    public final BaseActivity activity;

    public ExpressDownloadCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIdle() {
        LogUtil.d(BaseActivity.LOG_TAG, "banner ad download idle");
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        // Only appName is logged, and fileName is dropped.
        LogUtil.d(BaseActivity.LOG_TAG, "banner ad app installed " + appName);
    }
}
