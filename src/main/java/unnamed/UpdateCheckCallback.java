/*
 * Reacts once the settings screen's update check ends, picking one of three outcomes from the
 * shared hasNewVersion flag and the check's success; progress is not shown.
 */
package unnamed;

import android.widget.Toast;

import com.quasalin.jucent.foxue.R;
import com.quasalin.jucent.foxue.main.activity.MineActivity;

/**
 * 好评 / 新版本 on the settings screen: after the update check a newer version opens the store
 * page; otherwise the user is told this is the latest version (or that the check failed).
 */
public class UpdateCheckCallback implements ResultListener {

    /**
     * Store web page handed to AppUtils.openUrlInMarket together with the app's package name.
     */
    public static final String MARKET_WEB_PAGE =
            "https://h5coml.vivo.com.cn/h5coml/appdetail_h5/browser_v2/index.html?appId=YOUR_VIVO_APP_ID&resource=301&source=1";

    public final MineActivity activity;

    public UpdateCheckCallback(MineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onResult(boolean success) {
        // hasNewVersion is only ever set, so a newer version found earlier still counts.
        if (DataHelper.getInstance().hasNewVersion) {
            AppUtils.openUrlInMarket(activity, activity.getPackageName(), MARKET_WEB_PAGE);
        } else if (success) {
            Toast.makeText(activity, R.string.latest_version, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, R.string.update_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
