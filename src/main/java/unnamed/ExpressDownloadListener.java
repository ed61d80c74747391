/*
 * TT download listener for interaction ads that writes the idle and installed states to the debug
 * log, and nothing else reacts to them.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.quasalin.jucent.foxue.base.BaseActivity;

/**
 * Download progress of a TT interaction ad of the download kind: logged.
 */
public class ExpressDownloadListener implements TTAppDownloadListener {
    public final BaseActivity activity;

    public ExpressDownloadListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIdle() {
        LogUtil.d(BaseActivity.LOG_TAG, "interaction ad download idle");
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        // Only appName is logged, and fileName is dropped.
        LogUtil.d(BaseActivity.LOG_TAG, "interaction ad app installed " + appName);
    }
}
