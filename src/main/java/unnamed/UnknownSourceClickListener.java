/*
 * Dialog button handler that tries to open the unknown-source install setting for the activity's
 * pending item. If that fails it starts the install directly, and in either case it then closes
 * the activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity;

public class UnknownSourceClickListener implements DialogInterface.OnClickListener {

    public final JumpUnknownSourceActivity activity;

    public UnknownSourceClickListener(JumpUnknownSourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A false return means the settings screen was not opened, so installation is attempted
        // right away instead.
        if (!InstallHelper.jumpToUnknownSourceSettings(activity, JumpUnknownSourceActivity.a(activity), JumpUnknownSourceActivity.b(activity))) {
            InstallHelper.startInstall(activity, JumpUnknownSourceActivity.a(activity), true);
        }
        // Runs on both paths, so the activity closes whichever branch was taken.
        activity.finish();
    }
}
