/*
 * On confirm, builds an ACTION_VIEW intent for a market details URI and starts it from the
 * OfficeActivity. It then calls callExitActivity whether or not the start worked.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.quasalin.jucent.foxue.office.OfficeActivity;

/**
 * The button of the "WPS Office needed" dialog opens the viewer app's store page and closes the
 * document screen.
 */
public class InstallConfirmListener implements DialogUtils.ConfirmCallback {

    public final OfficeActivity activity;

    public InstallConfirmListener(OfficeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=cn.wps.moffice_eng"));
        // NEW_TASK puts the store in its own task, apart from the document screen that is about to
        // exit.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            // No store app on the device: the screen still closes.
            LogUtil.e("zkf", "no app store: " + e);
        }
        OfficeActivity.callExitActivity(activity);
    }
}
