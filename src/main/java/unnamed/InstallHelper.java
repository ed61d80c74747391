/*
 * Two static helpers: jumpToUnknownSourceSettings decides whether this app must be sent to its
 * install-unknown-apps page and opens it, and startInstall fires a prepared install intent and
 * swallows any failure.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * Starts the install of a downloaded APK, or first sends the user to the setting that lets this
 * app install APKs.
 */
public class InstallHelper {

    private static final String TAG = "InstallHelper";

    /**
     * Opens this app's "install unknown apps" setting and returns true. Returns false when no jump
     * is needed (installs are already allowed) or the setting cannot be opened.
     */
    public static boolean jumpToUnknownSourceSettings(Context context, Intent installIntent, int downloadId) {
        // Before Android 8.0 there is no per-app install permission, so no jump is needed.
        // Short-circuiting means canRequestPackageInstalls is only called on 8.0 and later, where
        // it exists.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context.getPackageManager().canRequestPackageInstalls()) {
            return false;
        }
        try {
            // The package: URI opens the page for this app instead of the general list.
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            LogUtil.d(TAG, "jump to unknown source settings for download " + downloadId);
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Starts the install; newTask starts it in a new task. */
    public static void startInstall(Context context, Intent installIntent, boolean newTask) {
        if (newTask) {
            // Needed when the context is not an Activity, since starting an activity from other
            // contexts requires a new task.
            installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(installIntent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
