/*
 * Banner tap handler that records the click, then chooses a URI and asks the system to open it
 * with a view intent.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.quasalin.jucent.foxue.base.BaseActivity;

/**
 * Tap on the promotion banner: logs the click and opens the promoted app's web page when the entry
 * has one, otherwise its store page.
 */
public class BannerClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final String title;
    public final String packageName;
    public final String url;

    public BannerClickListener(BaseActivity activity, String title, String packageName, String url) {
        this.activity = activity;
        this.title = title;
        this.packageName = packageName;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        // Logging runs before the intent, so the click is counted even when no app can open the
        // page.
        MainUtil.logSelfBanner(activity, title, packageName);
        Uri page = Uri.parse(url != null ? url : "market://details?id=" + packageName);
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, page));
        } catch (ActivityNotFoundException e) {
            LogUtil.e(BaseActivity.LOG_TAG, "no app opens " + page);
        }
    }
}
