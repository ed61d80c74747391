/*
 * Every getter takes the raw text and parses it anew, so reading several fields parses the file
 * several times. None keeps state, and the fallbacks come from parse returning an empty object
 * instead of throwing.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Reads the fields of the remote config file (app_version.json), a JSON object such as
 * {"versionCode":2,"videoCount":3,"noticeContent":"...","noticeUrl":"...","noticeClickable":false,
 * "oppoAdBlocked":false,...,"adRevenueOptimize":false}. A missing field, or text that is not JSON,
 * reads as "no": 0 for the version code, "" for texts, false for flags, and the stored count for
 * the video count.
 */
public class RemoteConfig {

    /**
     * Any failure, including on empty text, is logged and turned into an empty object, so callers
     * never see an exception and get each field's default.
     */
    private static JSONObject parse(String json) {
        try {
            return new JSONObject(json);
        } catch (Exception e) {
            LogUtil.e(MainUtil.TAG, "远程配置不是 JSON：" + e);
            // An empty object has no keys, so every opt call below falls to its default.
            return new JSONObject();
        }
    }

    public static int getVersionCode(String json) {
        // optInt also returns the default when the field holds a value that cannot be read as a
        // number.
        return parse(json).optInt("versionCode", 0);
    }

    public static int getVideoCount(String json) {
        // The stored count is read from DataHelper on every call, even when the field is present:
        // {"videoCount":3} gives 3, and {} gives whatever is stored.
        return parse(json).optInt("videoCount", DataHelper.getInstance().getConfigTotalVideoNum());
    }

    public static String getContent(String json) {
        // optString keeps the default only for a missing field, so a number stored here comes back
        // as its text form.
        return parse(json).optString("noticeContent", "");
    }

    public static String getUrl(String json) {
        return parse(json).optString("noticeUrl", "");
    }

    public static boolean isClickable(String json) {
        // optBoolean also accepts a flag stored as the text "true" or "false"; anything else reads
        // as false.
        return parse(json).optBoolean("noticeClickable", false);
    }

    public static boolean isOppoAdBlocked(String json) {
        return parse(json).optBoolean("oppoAdBlocked", false);
    }

    public static boolean isAliAdBlocked(String json) {
        return parse(json).optBoolean("aliAdBlocked", false);
    }

    public static boolean isSumsungAdBlocked(String json) {
        return parse(json).optBoolean("sumsungAdBlocked", false);
    }

    public static boolean isHuaweiAdBlocked(String json) {
        return parse(json).optBoolean("huaweiAdBlocked", false);
    }

    public static boolean isXiaomiAdBlocked(String json) {
        return parse(json).optBoolean("xiaomiAdBlocked", false);
    }

    public static boolean isTencentAdBlocked(String json) {
        return parse(json).optBoolean("tencentAdBlocked", false);
    }

    public static boolean isVivoAdBlocked(String json) {
        return parse(json).optBoolean("vivoAdBlocked", false);
    }

    public static boolean isAdRevenueOptimizeEnabled(String json) {
        return parse(json).optBoolean("adRevenueOptimize", false);
    }
}
