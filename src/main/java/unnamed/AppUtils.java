/*
 * Static helpers that read AppContext.context, so most of them need AppContext.onCreate to have
 * run. The date helpers share the yyyy-MM-dd pattern and make a new SimpleDateFormat on each call.
 * Storage keys come from the package name or from today's date. refreshAdVipState derives the
 * ad-free state from three DataHelper values and writes it into DataHelper's public fields, and
 * isAdEnabled and updateAdVip call it first. The three synchronized use* methods switch between
 * the two ad networks on every call.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;

import com.quasalin.jucent.foxue.base.AppContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * App-wide helpers: manifest values, versions, network, installed apps, store page, screen,
 * files, dates, storage keys, the ad-free state and the choice between the two ad networks.
 */
public class AppUtils {
    public static final String TAG = "AppUtils";
    public static final String DATE_PATTERN = "yyyy-MM-dd";
    /**
     * A long, so the day and multi-hour products below are computed in long arithmetic; 24 *
     * HOUR_MS is 86,400,000.
     */
    public static final long HOUR_MS = 60L * 60L * 1000L;

    /** Turn flags: each call of the matching method answers the flag and flips it. */
    public static boolean ttRewardTurn = true;
    public static boolean ttInteractionTurn = true;
    public static boolean ttSplashTurn = true;

    /**
     * Starts the remote work (config sync, version file). Called after the user's consent.
     */
    public static void init() {
        MainUtil.init(AppContext.context);
    }

    /**
     * A meta-data value of the application in the manifest, as text; null when absent.
     */
    public static String getMetaData(String key) {
        try {
            ApplicationInfo info = AppContext.context.getPackageManager()
                    .getApplicationInfo(AppContext.context.getPackageName(), PackageManager.GET_META_DATA);
            // A missing meta-data block and a missing key both give null. Other values come back
            // as text, so an int 5 gives "5".
            if (info.metaData == null || info.metaData.get(key) == null) {
                return null;
            }
            return String.valueOf(info.metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // An empty string rather than null when the package info cannot be read.
        return info == null ? "" : info.versionName;
    }

    /** The app's versionCode, or 0 when it cannot be read. */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isNetworkAvailable() {
        // A null manager and no active network both count as offline. isConnected reports only the
        // link state, not whether the internet can be reached.
        ConnectivityManager manager = (ConnectivityManager) AppContext.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, so the exception is the
     * "not installed" answer.
     */
    public static boolean isAppInstalled(String packageName) {
        try {
            AppContext.context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the app's page in a store app; without one, opens webPage in a browser.
     */
    public static void openUrlInMarket(Context context, String packageName, String webPage) {
        // NEW_TASK lets this start from a non-activity context such as the application.
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        market.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            if (market.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(market);
                return;
            }
        } catch (ActivityNotFoundException e) {
            LogUtil.e(TAG, "no store app: " + e);
        }
        // If no browser exists either, the failure is only logged and nothing opens.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(webPage));
        web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(web);
        } catch (ActivityNotFoundException e) {
            LogUtil.e(TAG, "no browser: " + e);
        }
    }

    public static DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /**
     * Draws the activity's window into a new Bitmap; null while the window has no size yet.
     */
    public static Bitmap captureScreen(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Before the first layout the decor view is 0x0, and Bitmap.createBitmap throws for a zero
        // size, so null is returned instead.
        if (decor.getWidth() <= 0 || decor.getHeight() <= 0) {
            return null;
        }
        // ARGB_8888 takes 4 bytes per pixel: a 1080x1920 window needs about 8.3 million bytes.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * MIME type from the file name's extension; "*&#47;*" for unknown ones.
     */
    public static String getMimeType(File file) {
        // Lower-cased with Locale.ROOT, so "Book.PDF" maps to application/pdf. Only the part after
        // the last dot counts, so "a.tar.txt" is text/plain.
        String name = file.getName().toLowerCase(Locale.ROOT);
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "";
        switch (ext) {
            case "pdf":
                return "application/pdf";
            case "doc":
            case "docx":
                return "application/vnd.ms-word";
            case "xls":
            case "xlsx":
                return "application/vnd.ms-excel";
            case "ppt":
            case "pptx":
                return "application/vnd.ms-powerpoint";
            case "txt":
                return "text/plain";
            case "htm":
            case "html":
                return "text/html";
            default:
                return "*/*";
        }
    }

    /**
     * Copies the stream into the file at absPath (folders created) and closes the stream.
     */
    public static File copyAssetToFile(String absPath, InputStream in) throws IOException {
        File file = new File(absPath);
        File parent = file.getParentFile();
        // If the folder cannot be made, the FileOutputStream below throws FileNotFoundException,
        // an IOException, to the caller.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // The caller's stream is declared as a resource, so it is closed as well, even on failure.
        // An existing file is overwritten.
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream. Only the n bytes read are written, so a
            // short last chunk is not padded.
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    /**
     * Creates the folder at path (and its parents) when missing; kind names it in the log.
     */
    public static boolean ensureDirectory(Context context, String kind, String path) {
        File dir = new File(path);
        // mkdirs returns false when the path is a file or cannot be created, so ready is false
        // then.
        boolean ready = dir.isDirectory() || dir.mkdirs();
        LogUtil.log(TAG, kind + " folder " + path + " ready=" + ready);
        return ready;
    }

    public static String formatDate(long timeMillis) {
        // Uses the device's default time zone, so the day changes at local midnight.
        return new SimpleDateFormat(DATE_PATTERN, Locale.CHINA).format(new Date(timeMillis));
    }

    /**
     * Whole days from the date (yyyy-MM-dd) to today; 0 for today or an unreadable date.
     */
    public static int daysSince(String date) {
        try {
            Date start = new SimpleDateFormat(DATE_PATTERN, Locale.CHINA).parse(date);
            Date today = new SimpleDateFormat(DATE_PATTERN, Locale.CHINA).parse(formatDate(System.currentTimeMillis()));
            // Both dates are parsed as midnight, so the difference is whole days, apart from an
            // hour across a daylight-saving change; rounding absorbs that. Two days back gives
            // 172,800,000 / 86,400,000 = 2, and a future date gives a negative count.
            return (int) Math.round((today.getTime() - start.getTime()) / (24.0 * HOUR_MS));
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * The date days after startDate (yyyy-MM-dd), in the same form; "" for an unreadable date.
     */
    public static String getEndDate(String startDate, int days) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat(DATE_PATTERN, Locale.CHINA).parse(startDate));
            // Calendar rolls over months and years: the 30th of a 31-day month plus 3 days is the
            // 2nd of the next month. Negative days count backwards.
            calendar.add(Calendar.DAY_OF_MONTH, days);
            return formatDate(calendar.getTimeInMillis());
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }

    public static String getAppKey() {
        return AppContext.context.getPackageName();
    }

    /** Key of the current user's stored lists (unlocked files, installed packages). */
    public static String getUserKey() {
        // A package "p.q" gives "p.q.user", and getPurchaseKey then gives "p.q.user.purchase".
        return getAppKey() + ".user";
    }

    /** Key the lists were stored under before getUserKey. */
    public static String getOldUserKey() {
        return getAppKey();
    }

    public static String getPurchaseKey() {
        return getUserKey() + ".purchase";
    }

    /** Share counts are kept per day: the key is today's date. */
    public static String getShareCountKey() {
        // The key changes at local midnight, so each day's count sits under a new key.
        return formatDate(System.currentTimeMillis());
    }

    /** Sign-in key of the day daysAgo days before today (0 is today). */
    public static String getQiandaoKey(int daysAgo) {
        Calendar calendar = Calendar.getInstance();
        // Going through Calendar crosses month boundaries: daysAgo 1 on the 1st of a month gives
        // the last day of the month before.
        calendar.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return formatDate(calendar.getTimeInMillis());
    }

    public static String getTodayQiandaoKey() {
        return getQiandaoKey(0);
    }

    /**
     * Ads may run unless the channel's remote ad-block flag is set. Ad-free time does not block
     * them here (the ad-free page's videos add time while it runs); the screens check isAdVip,
     * which this keeps current.
     */
    public static boolean isAdEnabled() {
        // Called first so that DataHelper's flag and texts are current for the screens that read
        // them right after.
        refreshAdVipState(false);
        return !MainUtil.isAdBlockedForChannel();
    }

    /**
     * Same recompute; fromInstall only changes the word in the log line.
     */
    public static void updateAdVip(boolean fromInstall) {
        refreshAdVipState(fromInstall);
    }

    /**
     * Ad-free time runs from the stored start time for (grant count x hours per grant). While it
     * runs, isAdVip is set and remainingAdFreeTime/Days say how much is left. Once it has run
     * out, the flag and texts are cleared and so are the start time and count, so the next grant
     * starts a new period.
     */
    public static void refreshAdVipState(boolean fromInstall) {
        DataHelper helper = DataHelper.getInstance();
        long start = helper.getAdVipStartTimeStamp();
        int count = helper.getAdVipCount();
        long remaining = 0;
        // A start or count that is unset (0 or the -1 written below) leaves remaining at 0, which
        // counts as expired.
        if (start > 0 && count > 0) {
            // Example: 2 grants of 24 hours give 48 hours from the start, so 30 hours after the
            // start remaining is 18 hours, or 64,800,000 ms.
            remaining = start + count * helper.getAdVipTimeLong() * HOUR_MS - System.currentTimeMillis();
        }
        if (remaining > 0) {
            // Rounds up to whole minutes, so a leftover second still counts: 61,000 ms gives 2
            // minutes, shown as 0小时2分钟.
            long minutes = (remaining + 59999) / 60000;
            helper.isAdVip = true;
            helper.remainingAdFreeTime = minutes / 60 + "小时" + minutes % 60 + "分钟";
            // Days also round up: 18 hours gives (64,800,000 + 86,399,999) / 86,400,000 = 1, and
            // exactly 24 hours also gives 1.
            helper.remainingAdFreeDays = (int) ((remaining + 24 * HOUR_MS - 1) / (24 * HOUR_MS));
        } else {
            // The stored values are reset only when something was stored, so an already cleared
            // state is not written again on every call.
            if (start > 0 || count > 0) {
                // -1 fails both the start > 0 and count > 0 tests, so the next refresh finds no
                // running period and the next grant starts a new one.
                helper.setAdVipStartTimeStamp(-1);
                helper.recordAdVip(-1);
            }
            helper.isAdVip = false;
            helper.remainingAdFreeTime = "";
            helper.remainingAdFreeDays = 0;
        }
        LogUtil.log(TAG, "ad-free (" + (fromInstall ? "install" : "video") + "): " + helper.isAdVip + " " + helper.remainingAdFreeTime);
    }

    /**
     * Alternates true, false, true on successive calls. synchronized keeps two callers from
     * reading the same turn.
     */
    public static synchronized boolean useTtRewardVideo() {
        boolean tt = ttRewardTurn;
        ttRewardTurn = !tt;
        return tt;
    }

    /**
     * Same alternation on a separate flag, so the splash, interaction and reward turns do not
     * affect one another.
     */
    public static synchronized boolean useTtInteractionAd() {
        boolean tt = ttInteractionTurn;
        ttInteractionTurn = !tt;
        return tt;
    }

    public static synchronized boolean useTtSplashAd() {
        boolean tt = ttSplashTurn;
        ttSplashTurn = !tt;
        return tt;
    }
}
