/*
 * Changes an activity window's status bar. setTranslucentStatus lays the content under a
 * transparent bar, setStatusBarColor paints the bar, and setStatusBarMode changes only the
 * light-status-bar bit of the decor view's current system UI flags. setFitsSystemWindows acts on
 * the content's first child, so it does nothing before setContentView.
 */
package com.quasalin.jucent.foxue.base.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour, translucency and icon colour of an activity's window.
 */
public class StatusBarUtil {

    /**
     * Sets fitsSystemWindows on the root view of the content, when there is one.
     */
    public static void setFitsSystemWindows(Activity activity, boolean fits) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Before setContentView the content frame has no child, so the call does nothing.
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fits);
        }
    }

    /**
     * Lets the content draw under a transparent status bar.
     */
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        // setStatusBarColor has no effect while FLAG_TRANSLUCENT_STATUS is set, and the window
        // paints the bar colour only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // This replaces every earlier system UI flag, including a light-status-bar bit set by
        // setStatusBarMode, so the mode must be set again after this call.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // Unlike setTranslucentStatus, this does not clear FLAG_TRANSLUCENT_STATUS, so on a
        // translucent window the colour does not show.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * Dark status bar icons (for a light bar) when dark is true. Returns false where the icon
     * colour cannot be changed (before API 23).
     */
    public static boolean setStatusBarDarkTheme(Activity activity, boolean dark) {
        return setStatusBarMode(activity, dark);
    }

    public static boolean setStatusBarMode(Activity activity, boolean dark) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M); on older releases the
        // window is left untouched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        // Reads the current flags and changes one bit, so the other flags survive. Example: with
        // LAYOUT_FULLSCREEN|LAYOUT_STABLE set, dark=true adds LIGHT_STATUS_BAR and keeps both.
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
        return true;
    }
}
