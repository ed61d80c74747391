/*
 * Static helpers that start the app's background work, apply a remote JSON config to the shared
 * DataHelper singleton, and build the strings, lists and ids that screens and analytics use.
 * Startup runs from init into initApp, which prepares a cache directory, starts DataSyncManager
 * and downloads the version file, passing its local path to VersionCallback. Remote JSON is read
 * only through RemoteConfig. applyAdBlockConfig stores per-channel ad flags that
 * isAdBlockedForChannel later reads back by the UMENG_CHANNEL meta-data. applyVersionInfo sets the
 * new-version flag and the video target that getWatchVideoTip uses. Text content comes from string
 * resources, either by fixed ids or by names built with padNumber, so menu positions and indexes
 * must match the resource names.
 */
package unnamed;

import android.content.Context;

import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.quasalin.jucent.foxue.R;
import com.quasalin.jucent.foxue.base.AppContext;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no state of its own and every method is static. Shared state lives in the DataHelper and
 * DataSyncManager singletons and in AppContext.instance, which must be set before any
 * resource-reading helper here is called.
 */
public class MainUtil {

    /**
     * Tag passed to every LogUtil call in this class, so all of its log lines can be filtered
     * together.
     */
    public static final String TAG = "app-MainUtil";
    /** The remote config and version file, also fetched by DataSyncManager and the update check. */
    public static final String VERSION_URL = "http://files.example/primary/app_version.json";

    /**
     * Delegates straight to initApp with the same context and adds no steps of its own.
     */
    public static void init(Context context) {
        initApp(context);
    }

    /**
     * A remote config here only updates the ad-block flags and the revenue switch. Banner and
     * version handling go through postBanner and checkUpdate.
     */
    public static void onRemoteConfig(String json) {
        // Passes the raw JSON on unchanged; nothing is parsed here.
        applyAdBlockConfig(json);
    }

    public static void initApp(Context context) {
        // Runs first, so the directory already exists before the sync and the version download are
        // started below.
        AppUtils.ensureDirectory(context, "files", AppConstants.CachePaths.externalPrimaryCacheDir);

        // Called at startup ahead of the sync and the download; what the recorded value controls
        // is decided inside DataHelper.
        DataHelper.getInstance().markAdShownNow();
        // The sync is started before the version download is requested, and both are kicked off
        // only from this startup path.
        DataSyncManager.getInstance().startSync();
        // 下载版本信息
        downloadVersionInfo(context);
    }


    public static void postBanner(String json) {
        // Banner and notice share one path: the JSON is handed unchanged to postNotice.
        postNotice(json);
    }

    /**
     * The third BannerMessage argument is the remote "clickable" flag. All three values are logged
     * before the message is posted.
     */
    public static void postNotice(String json) {
        // Each field is read from the whole JSON string by its own RemoteConfig call, and no
        // parsed object is kept between calls.
        String message = RemoteConfig.getContent(json);
        String url = RemoteConfig.getUrl(json);
        boolean clickable = RemoteConfig.isClickable(json);
        LogUtil.info(TAG, "content=" + message);
        LogUtil.info(TAG, "url=" + url);
        LogUtil.info(TAG, "clickable=" + clickable);
        // Posting comes after the three log lines, so the log shows what the banner was built from
        // even if posting throws.
        ActivityManager.getInstance().post(new BannerMessage(message,url,clickable));
    }

    /**
     * Reads seven channel flags and one revenue switch, storing each on DataHelper as soon as it
     * is read, and each read-log-store step is independent of the others. Adding a channel needs a
     * RemoteConfig reader, a DataHelper setter, a step here and a matching branch in
     * isAdBlockedForChannel, or the stored flag is never read back.
     */
    public static void applyAdBlockConfig(String json) {
        boolean isOppoFoxuehiAd = RemoteConfig.isOppoAdBlocked(json);
        LogUtil.info(TAG, "获取到远程配置，Oppo渠道的广告是否屏蔽：" + isOppoFoxuehiAd);
        DataHelper.getInstance().setOppoFoxuehiAd(isOppoFoxuehiAd);

        boolean isAliFoxuehiAd =RemoteConfig.isAliAdBlocked(json);
        LogUtil.info(TAG, "获取到远程配置，Ali渠道的广告是否屏蔽：" + isAliFoxuehiAd);
        DataHelper.getInstance().setAliFoxuehiAd(isAliFoxuehiAd);

        boolean isSumsungFoxuehiAd =RemoteConfig.isSumsungAdBlocked(json);
        LogUtil.info(TAG, "获取到远程配置，三星渠道的广告是否屏蔽："+isSumsungFoxuehiAd);
        DataHelper.getInstance().setSumsungFoxuehiAd(isSumsungFoxuehiAd);

        boolean isHuaweiFoxuehiAd =RemoteConfig.isHuaweiAdBlocked(json);
        LogUtil.info(TAG, "获取到远程配置，华为渠道的广告是否屏蔽："+isHuaweiFoxuehiAd);
        DataHelper.getInstance().setHuaweiFoxuehiAd(isHuaweiFoxuehiAd);

        boolean isXiaomiFoxuehiAd =RemoteConfig.isXiaomiAdBlocked(json);
        LogUtil.info(TAG, "获取到远程配置，小米渠道的广告是否屏蔽："+isXiaomiFoxuehiAd);
        DataHelper.getInstance().setXiaomiFoxuehiAd(isXiaomiFoxuehiAd);

        boolean isTencentFoxuehiAd =RemoteConfig.isTencentAdBlocked(json);
        LogUtil.info(TAG, "获取到远程配置，腾讯渠道的广告是否屏蔽："+isTencentFoxuehiAd);
        DataHelper.getInstance().setTencentFoxuehiAd(isTencentFoxuehiAd);

        boolean isVivoFoxuehiAd =RemoteConfig.isVivoAdBlocked(json);
        LogUtil.info(TAG, "获取到远程配置，vivo渠道的广告是否屏蔽："+isVivoFoxuehiAd);
        DataHelper.getInstance().setVivoFoxuehiAd(isVivoFoxuehiAd);

        boolean adRevenueOptimize=RemoteConfig.isAdRevenueOptimizeEnabled(json);
        LogUtil.info(TAG, "获取到远程配置，是否打开广告收益优化："+adRevenueOptimize);
        // Unlike the channel flags, the revenue switch is written straight to a public DataHelper
        // field rather than through a setter.
        DataHelper.getInstance().adRevenueOptimizeEnabled = adRevenueOptimize;
    }

    /**
     * Returns the stored block flag for the build's UMENG_CHANNEL meta-data. The meta-data is read
     * again for each test, channels are compared in a fixed order with exact, case-sensitive
     * String.equals, and the first match wins. A build whose channel is the seventh listed value
     * fails six comparisons before returning its flag.
     */
    public static boolean isAdBlockedForChannel() {

        if(AppUtils.getMetaData("UMENG_CHANNEL").equals("oppo")) {
            return DataHelper.getInstance().isOppoFoxuehiAd();
        }

        if(AppUtils.getMetaData("UMENG_CHANNEL").equals("ali")) {
            return DataHelper.getInstance().isAliFoxuehiAd();
        }

        if(AppUtils.getMetaData("UMENG_CHANNEL").equals("sumsung")) {
            return DataHelper.getInstance().isSumsungFoxuehiAd();
        }

        if(AppUtils.getMetaData("UMENG_CHANNEL").equals("huawei")) {
            return DataHelper.getInstance().isHuaweiFoxuehiAd();
        }

        if(AppUtils.getMetaData("UMENG_CHANNEL").equals("xiaomi")) {
            return DataHelper.getInstance().isXiaomiFoxuehiAd();
        }

        if(AppUtils.getMetaData("UMENG_CHANNEL").equals("tencent")) {
            return DataHelper.getInstance().isTencentFoxuehiAd();
        }

        if(AppUtils.getMetaData("UMENG_CHANNEL").equals("vivo")) {
            return DataHelper.getInstance().isVivoFoxuehiAd();
        }

        // Reached for any channel value outside the seven compared above, including one that
        // differs only in case.
        return false;
    }

    /**
     * Concatenates the app key, the fixed getXiaoxueKey value, the literal "menu", the position
     * and the current time in milliseconds with no separators. Position 2 at time T gives appKey +
     * "xiaoxueshuxuemenu2" + T. Two calls with the same position in the same millisecond return
     * equal strings.
     */
    public static String buildMenuId(int menuPosition) {
        long currentTimeMillis = System.currentTimeMillis();
        return AppUtils.getAppKey() + getXiaoxueKey() + "menu" + menuPosition + currentTimeMillis;
    }

    /**
     * Builds the resource name from a zero-based index, so i = 0 looks up "mingci_chanyu_01" and i
     * = 9 looks up "mingci_chanyu_10". getIdentifier returns 0 for a name with no resource, and
     * getString then throws Resources.NotFoundException, so the index must stay within the defined
     * titles.
     */
    public static String getMingciTitle(int i) {
        return AppContext.instance.getResources().getString(AppContext.instance.getResources().getIdentifier("mingci_chanyu_" + padNumber(i + 1), "string", AppContext.instance.getPackageName()));
    }

    /**
     * Same lookup as getMingciTitle with the "foxue_famen_" prefix; index 4 resolves the name
     * foxue_famen_05.
     */
    public static String getFamenTitle(int i) {
        return AppContext.instance.getResources().getString(AppContext.instance.getResources().getIdentifier("foxue_famen_" + padNumber(i + 1), "string", AppContext.instance.getPackageName()));
    }

    /**
     * Same lookup with the "foxue_zs_" prefix. From index 99 on, padNumber yields three digits, so
     * index 99 looks up foxue_zs_100.
     */
    public static String getZsTitle(int i) {
        return AppContext.instance.getResources().getString(AppContext.instance.getResources().getIdentifier("foxue_zs_" + padNumber(i + 1), "string", AppContext.instance.getPackageName()));
    }

    /**
     * Builds a new list on each call, so a caller may change it without affecting later calls. It
     * holds five fixed titles in a fixed order, and any position a caller stores stays meaningful
     * only while that order is kept.
     */
    public static List<String> getSutraNames() {
        List<String> sutraNames = new ArrayList<>();
        sutraNames.add("般若波罗蜜多心经");
        sutraNames.add("佛说阿弥陀经");
        sutraNames.add("金刚般若波罗蜜经");
        sutraNames.add("佛说无量寿经");
        sutraNames.add("大佛顶首楞严经");
        return sutraNames;
    }

    /**
     * Returns the same value as getXiaoshuName, which works out to "xiaoshuxue.db".
     */
    public static String getCodeName() {
        return getXiaoshuName();
    }

    /**
     * Maps group i to ten consecutive string resources numbered i*10+1 through i*10+10, so i = 3
     * yields foxue_yulu_031 to foxue_yulu_040 in that order. Valid groups are 0 to 9; any other
     * value falls through the switch and returns an empty list rather than null.
     */
    public static List<String> getYuluList(int i) {
        List<String> list = new ArrayList<>();
        switch (i) {
            case 0:
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_001));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_002));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_003));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_004));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_005));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_006));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_007));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_008));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_009));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_010));
                break;
            case 1:
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_011));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_012));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_013));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_014));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_015));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_016));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_017));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_018));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_019));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_020));
                break;
            case 2:
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_021));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_022));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_023));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_024));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_025));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_026));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_027));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_028));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_029));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_030));
                break;
            case 3:
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_031));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_032));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_033));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_034));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_035));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_036));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_037));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_038));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_039));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_040));
                break;
            case 4:
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_041));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_042));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_043));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_044));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_045));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_046));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_047));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_048));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_049));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_050));
                break;
            case 5:
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_051));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_052));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_053));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_054));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_055));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_056));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_057));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_058));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_059));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_060));
                break;
            case 6:
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_061));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_062));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_063));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_064));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_065));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_066));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_067));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_068));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_069));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_070));
                break;
            case 7:
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_071));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_072));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_073));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_074));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_075));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_076));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_077));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_078));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_079));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_080));
                break;
            case 8:
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_081));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_082));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_083));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_084));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_085));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_086));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_087));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_088));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_089));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_090));
                break;
            case 9:
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_091));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_092));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_093));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_094));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_095));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_096));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_097));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_098));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_099));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_yulu_100));
                break;
        }
        // A fresh list is returned on each call, so the caller owns it and may change it.
        return list;
    }

    /**
     * Returns the item texts for one study menu in resource order: 0 gives 27 foxue_zs items, 1
     * gives 35 foxue_famen items and 2 gives 24 mingci_chanyu items. Any other value gives an
     * empty list. The positions must match getMenuItem, so a new menu needs a case in both.
     */
    public static List<String> getStudyList(int i) {
        List<String> list = new ArrayList<>();
        switch (i) {
            case 0:
                list.add(AppContext.instance.getResources().getString(R.string.foxue_zs_item_01));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_zs_item_02));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_zs_item_03));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_zs_item_04));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_zs_item_05));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_zs_item_06));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_zs_item_07));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_zs_item_08));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_zs_item_09));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_zs_item_10));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_zs_item_11));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_zs_item_12));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_zs_item_13));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_zs_item_14));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_zs_item_15));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_zs_item_16));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_zs_item_17));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_zs_item_18));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_zs_item_19));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_zs_item_20));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_zs_item_21));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_zs_item_22));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_zs_item_23));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_zs_item_24));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_zs_item_25));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_zs_item_26));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_zs_item_27));
                break;
            case 1:
                list.add(AppContext.instance.getResources().getString(R.string.foxue_famen_item_01));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_famen_item_02));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_famen_item_03));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_famen_item_04));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_famen_item_05));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_famen_item_06));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_famen_item_07));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_famen_item_08));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_famen_item_09));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_famen_item_10));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_famen_item_11));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_famen_item_12));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_famen_item_13));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_famen_item_14));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_famen_item_15));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_famen_item_16));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_famen_item_17));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_famen_item_18));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_famen_item_19));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_famen_item_20));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_famen_item_21));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_famen_item_22));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_famen_item_23));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_famen_item_24));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_famen_item_25));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_famen_item_26));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_famen_item_27));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_famen_item_28));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_famen_item_29));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_famen_item_30));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_famen_item_31));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_famen_item_32));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_famen_item_33));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_famen_item_34));
                list.add(AppContext.instance.getResources().getString(R.string.foxue_famen_item_35));
                break;
            case 2:
                list.add(AppContext.instance.getResources().getString(R.string.mingci_chanyu_item_01));
                list.add(AppContext.instance.getResources().getString(R.string.mingci_chanyu_item_02));
                list.add(AppContext.instance.getResources().getString(R.string.mingci_chanyu_item_03));
                list.add(AppContext.instance.getResources().getString(R.string.mingci_chanyu_item_04));
                list.add(AppContext.instance.getResources().getString(R.string.mingci_chanyu_item_05));
                list.add(AppContext.instance.getResources().getString(R.string.mingci_chanyu_item_06));
                list.add(AppContext.instance.getResources().getString(R.string.mingci_chanyu_item_07));
                list.add(AppContext.instance.getResources().getString(R.string.mingci_chanyu_item_08));
                list.add(AppContext.instance.getResources().getString(R.string.mingci_chanyu_item_09));
                list.add(AppContext.instance.getResources().getString(R.string.mingci_chanyu_item_10));
                list.add(AppContext.instance.getResources().getString(R.string.mingci_chanyu_item_11));
                list.add(AppContext.instance.getResources().getString(R.string.mingci_chanyu_item_12));
                list.add(AppContext.instance.getResources().getString(R.string.mingci_chanyu_item_13));
                list.add(AppContext.instance.getResources().getString(R.string.mingci_chanyu_item_14));
                list.add(AppContext.instance.getResources().getString(R.string.mingci_chanyu_item_15));
                list.add(AppContext.instance.getResources().getString(R.string.mingci_chanyu_item_16));
                list.add(AppContext.instance.getResources().getString(R.string.mingci_chanyu_item_17));
                list.add(AppContext.instance.getResources().getString(R.string.mingci_chanyu_item_18));
                list.add(AppContext.instance.getResources().getString(R.string.mingci_chanyu_item_19));
                list.add(AppContext.instance.getResources().getString(R.string.mingci_chanyu_item_20));
                list.add(AppContext.instance.getResources().getString(R.string.mingci_chanyu_item_21));
                list.add(AppContext.instance.getResources().getString(R.string.mingci_chanyu_item_22));
                list.add(AppContext.instance.getResources().getString(R.string.mingci_chanyu_item_23));
                list.add(AppContext.instance.getResources().getString(R.string.mingci_chanyu_item_24));
                break;
        }
        return list;
    }

    /**
     * The count of videos still to watch is getConfigTotalVideoNum() minus getAlreadyVideoNum();
     * with a target of 5 and 2 watched, the text says 3. The difference is not clamped, so it
     * reads 0 or a negative number once the watched count reaches or passes the target. Both
     * branches name the same getAdVipTimeLong() hours. The isAdVip branch only changes the wording
     * to "watch again" and "add" instead of "watch" and "get".
     */
    public static String getWatchVideoTip() {
        if (DataHelper.getInstance().isAdVip) {
            return "再观看" + (DataHelper.getInstance().getConfigTotalVideoNum() - DataHelper.getInstance().getAlreadyVideoNum()) + "次视频，\n将增加"+DataHelper.getInstance().getAdVipTimeLong()+"小时免广告时长";
        } else {
            return "观看" + (DataHelper.getInstance().getConfigTotalVideoNum()- DataHelper.getInstance().getAlreadyVideoNum()) + "次视频，\n将获得"+DataHelper.getInstance().getAdVipTimeLong()+"小时免广告时长";
        }
    }

    /**
     * For an ad-VIP user, remainingAdFreeTime is appended as it is, with no formatting or unit
     * added. Otherwise a fixed prompt to tap the button below and finish a video is returned.
     */
    public static String getRemainingAdTip() {
        if (DataHelper.getInstance().isAdVip) {
            return "剩余免广告时长" + DataHelper.getInstance().remainingAdFreeTime;
        } else {
            return "点击下方按钮，完成看视频即可移除广告！";
        }
    }

    /**
     * Picks between two fixed texts on isAdVip: thanks for using the watch-video feature, or an
     * invitation to watch a video to remove page ads.
     */
    public static String getAdVipTip() {
        if (DataHelper.getInstance().isAdVip) {
            return "感谢您使用看视频免广告功能";
        } else {
            return "看视频移除页面广告";
        }
    }

    /**
     * Gives "xue.db", the literal "xue" followed by getDbSuffix().
     */
    public static String getXueName() {
        return "xue"+getDbSuffix();
    }

    /**
     * substring(1) drops the first character of "adb" and a dot is put in front, so the result is
     * always ".db".
     */
    public static String getDbSuffix() {
        String dbStr = "adb";
        return "."+dbStr.substring(1);
    }

    /**
     * Gives "xiaoshuxue.db" by prefixing "xiaoshu" to getXueName().
     */
    public static String getXiaoshuName() {
        return "xiaoshu"+getXueName();
    }


    /**
     * Applies an already fetched version JSON on the caller's thread through applyVersionInfo;
     * unlike the listener overload, nothing is downloaded.
     */
    public static void checkUpdate(Context context, String json) {
        applyVersionInfo(context,json);
    }

    /**
     * Downloads the version file again in the background and applies it; the listener hears the
     * progress and the end on the main thread.
     */
    public static void checkUpdate(Context context, ResultListener resultListener) {
        // Each call creates its own BackgroundTask through runInBackground, so repeated calls do
        // not share or wait on one another.
        runInBackground(context, resultListener);
    }

    /**
     * Builds the local file path under StoragePaths.getBasePath() with the platform separator,
     * then starts the download of VERSION_URL to that path.
     */
    public static void downloadVersionInfo(Context context) {
        // The download target and the path given to VersionCallback must be the same file.
        String localPath = StoragePaths.getBasePath() + File.separator + "app_version.json";
        HttpDownloader.download(VERSION_URL,
                localPath,
                new VersionCallback(localPath,context));
    }

    /**
     * Left-pads values below 10 with one "0", so 7 gives "07", 10 gives "10" and 123 gives "123".
     * The only test is i < 10, so a negative value such as -1 also gets the prefix and becomes
     * "0-1".
     */
    public static String padNumber(int i) {
        return i < 10 ? "0" + i : i + "";
    }

    /**
     * Starts a new thread on each call and keeps no reference to it, so overlapping calls run in
     * parallel and none can be joined or stopped from here.
     */
    public static void runInBackground(Context context, ResultListener resultListener) {
        new Thread(new BackgroundTask(context, resultListener)).start();
    }

    public static void logEnterPage(Context context, String pageName) {
        // The event value is the page name followed directly by getStatusInfo(), which starts with
        // a space; for a page named "Home" the value begins "Home location:".
        MobclickAgent.onEvent(context, "EnterPage", pageName + getStatusInfo());
    }

    /**
     * Configures the X5 web kernel before starting it: downloads are allowed without Wi-Fi and two
     * TBS settings are passed, then initX5Environment runs with a callback that wraps
     * splashCallback. The settings calls come first so they are already in place when
     * initX5Environment starts.
     */
    public static void initX5(SplashCallback splashCallback) {
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.PreInitCallback callback = new X5InitCallback(splashCallback);
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        QbSdk.initX5Environment(AppContext.instance, callback);
    }

    /**
     * Joins six labelled values into one line that begins with a space, for example " location:...
     * isAdVip:true isBuyCase:false ... qudao:<channel> ". A null value prints as "null" through
     * string concatenation instead of failing.
     */
    public static String getStatusInfo() {
        StringBuilder sb = new StringBuilder();
        sb.append(" location:" + DataHelper.getInstance().location);
        sb.append(" isAdVip:" + DataHelper.getInstance().isAdVip);
        sb.append(" isBuyCase:" + DataHelper.getInstance().isBuyCase);
        sb.append(" buyingVipMenu:" + DataHelper.getInstance().buyingVipMenu);
        sb.append(" payOrder:" + DataHelper.getInstance().payOrder);
        sb.append(" qudao:" + AppUtils.getMetaData("UMENG_CHANNEL"));
        // The trailing space keeps the line apart from any text a caller appends after it.
        sb.append(" ");
        return sb.toString();
    }

    /**
     * The menu positions must stay in step with getStudyList (0 zs, 1 famen, 2 mingci). An unknown
     * position returns an empty string rather than null. The index is passed on zero-based, and
     * the title helpers add 1.
     */
    public static String getMenuItem(int menuPosition, int index) {
        String menuItem = "";
        switch (menuPosition) {
            case 0:
                menuItem = getZsTitle(index);
                break;
            case 1:
                menuItem = getFamenTitle(index);
                break;
            case 2:
                menuItem = getMingciTitle(index);
                break;

            default:
                break;
        }
        return menuItem;
    }


    /**
     * Sends the ADVipSuccess event with the given text first, then sets isAdVip. The remaining
     * ad-free time is not touched here, so getRemainingAdTip shows whatever DataHelper already
     * holds.
     */
    public static void onAdVipSuccess(String advipSuccess) {
        MobclickAgent.onEvent(AppContext.instance, "ADVipSuccess", advipSuccess);
        DataHelper.getInstance().isAdVip = true;
    }

    public static void logSelfBanner(Context context, String channelTip, String pkgName) {
        // A null context returns before any event is sent, so that click is not recorded.
        if (context == null) {
            return;
        }
        // The event value joins a fixed prefix with the promoted-app text, the local package name
        // and the channel meta-data, so one event carries all three.
        MobclickAgent.onEvent(context, "SelfBannerClick", "自家应用推广:descApp=" + channelTip + " localApp=" + pkgName + " channel=" + AppUtils.getMetaData("UMENG_CHANNEL"));
    }


    /**
     * Flags a new version only when both codes are positive and the remote one is higher. A local
     * 12 with a remote 13 sets hasNewVersion to true, while local 13 with remote 13, or a remote
     * value of 0, logs that no upgrade is needed. The flag is only ever set to true here, never
     * cleared.
     */
    public static void applyVersionInfo(Context context, String jsonStr) {
        int versionCode = AppUtils.getVersionCode(context);
        int remoteVersionCode = RemoteConfig.getVersionCode(jsonStr);
        if (versionCode <= 0 || remoteVersionCode <= 0 || versionCode >= remoteVersionCode) {
            LogUtil.info(TAG, "不需要升级");
        } else {
            LogUtil.info(TAG, "发现新版本");
            DataHelper.getInstance().hasNewVersion = true;

        }
        // The video target is stored whatever the version outcome, so getWatchVideoTip reflects
        // the latest config even when no update exists.
        int videoCount = RemoteConfig.getVideoCount(jsonStr);
        LogUtil.info(TAG, "获取配置的视频数:" + videoCount);
        DataHelper.getInstance().setConfigTotalVideoNum(videoCount);

    }

    // 判断给定的值是否在配置列表中，列表为空时返回false
    public static boolean isInItemList(String item) {
        // The list is fetched from DataHelper on every call and not cached here, so later changes
        // to it are seen at once.
        List<String> list = DataHelper.getInstance().getItemList();
        if (list == null) {
            return false;
        }
        // Matching uses List.contains, so for strings it is an exact, case-sensitive equals
        // comparison.
        return list.contains(item);
    }

    /**
     * Returns the same fixed literal on every call, with nothing read from config.
     */
    public static String getRewardedAdId() {
        return "YOUR_REWARDED_AD_UNIT_ID";
    }

    /**
     * Fixed key that buildMenuId places between the app key and the literal "menu".
     */
    public static String getXiaoxueKey() {
        return "xiaoxueshuxue";
    }

    /**
     * Fixed prefix literal, returned unchanged on every call.
     */
    public static String getDwsPrefix() {
        return "de.dws";
    }

    /**
     * Same pattern as getRewardedAdId: a constant literal with no lookup.
     */
    public static String getBannerAdId() {
        return "YOUR_BANNER_AD_UNIT_ID";
    }

    /**
     * Constant literal as well; changing it means editing this method, since no config overrides
     * it.
     */
    public static String getInterstitialAdId() {
        return "YOUR_INTERSTITIAL_AD_UNIT_ID";
    }
}
