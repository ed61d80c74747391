/*
 * Keeps the app's persisted settings and counters in one SharedPrefs store, plus many in-memory
 * fields that start at their Java defaults in each process. Scalars go through get/put with a
 * default, while lists and maps go through getObject/putObject as read, modify, write-back.
 * Unlocked files and installed packages count toward thresholds that call recordAdVip and
 * AppUtils.updateAdVip. Note writes run on new threads through the task classes into synchronized
 * methods; diary writes run on the caller's thread and are sorted on save.
 */
package unnamed;

import com.umeng.analytics.MobclickAgent;
import com.quasalin.jucent.foxue.base.AppContext;
import com.quasalin.jucent.foxue.base.bean.BeiZhuBean;
import com.quasalin.jucent.foxue.riji.RiJiBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class DataHelper {
    public static final String TAG = "DataHelper";
    public SharedPrefs prefs;

    public DataHelper() {
        // Needs AppContext.context to be set before the first getInstance call; all persisted keys
        // below live in this one store.
        prefs = new SharedPrefs(AppContext.context, "mathCourse");
    }

    public int studyDuration;
    public boolean rewardGiven;

    /**
     * The reward is given once per process, because rewardGiven is only held in memory: calls 1–14
     * add nothing, the 15th adds 10 jifen, and later calls add none.
     */
    public void incrementStudyDuration() {
        studyDuration++;
        if (studyDuration >= 15 && !rewardGiven) {
            DataHelper.getInstance().addJifen(10); // 给 10 积分奖励
            rewardGiven = true;
        }
    }

    public int getStudyDuration() {
        LogUtil.log(TAG, "当前学习时长=" + studyDuration);
        return studyDuration;
    }


    public static DataHelper instance;

    /**
     * Lazily creates the shared instance on first use; later calls return that same object.
     */
    public static DataHelper getInstance() {
        if (instance == null) {
            synchronized (DataHelper.class) {
                if (instance == null) {
                    instance = new DataHelper();
                }
            }
        }
        return instance;
    }

    public boolean isReady;

    public void setReady(boolean ready) {
        isReady = ready;
    }

    public boolean isReady() {
        return isReady;
    }

    public boolean isFirstUse() {
        // Reads true until setFirstUse(false) has been stored.
        return (boolean) prefs.get("FirstUse", true);
    }
    public void setFirstUse(boolean firstUse){
        prefs.put("FirstUse", firstUse);
    }


    public void setNianjiPartIndex(int index) {
        // Index in 0–11, read by getNianjiPartName and getNianjiCode.
        prefs.put("nianjiPartIndex", index);
    }

    public int getNianjiPartIndex() {
        return (int) prefs.get("nianjiPartIndex", 0);
    }

    /**
     * 获取年级上下册名称，例如"一年级上册"
     */
    public String getNianjiPartName() {
        // Even indexes are the first term and odd ones the second of grade index/2+1, so 5 gives
        // grade three, second term; anything outside 0–11 gives an empty string.
        switch (getNianjiPartIndex()) {
            case 0:
                return "一年级上册";
            case 1:
                return "一年级下册";
            case 2:
                return "二年级上册";
            case 3:
                return "二年级下册";
            case 4:
                return "三年级上册";
            case 5:
                return "三年级下册";
            case 6:
                return "四年级上册";
            case 7:
                return "四年级下册";
            case 8:
                return "五年级上册";
            case 9:
                return "五年级下册";
            case 10:
                return "六年级上册";
            case 11:
                return "六年级下册";
        }
        return "";
    }


    public int promoBannerCount;
    public boolean extraFlag;
    public boolean extraEnabled;
    public boolean extraVisible;
    public boolean extraChecked;

    public int extraIndex;

    public String extraText;

    public String extraLabel;
    public int extraLevel;
    public boolean extraLoaded;
    public boolean extraShown;
    public boolean extraDone;

    public int extraOffset;
    public boolean extraPending;
    public String extraNote;

    public String extraTitle;

    /**
     * Flipped on every getToggledAdCode call.
     */
    public boolean toggleFlag;

    // In-memory state read across the app; each starts at its Java default per process.
    /** X5 view usable; set by X5InitCallback. */
    public boolean x5Enabled;
    public boolean gdtSplashTurn;
    public boolean officeInterstitialTurn;
    public boolean hideRenwuEntry;
    public boolean skipSplashAd;
    public boolean interstitialTurn;
    public String location;
    public boolean isBuyCase;
    public String buyingVipMenu;
    public String payOrder;
    public boolean adRevenueOptimizeEnabled;
    public boolean hasNewVersion;
    /** Last ad time (ms): the main screen start or the last reward video shown; the reward-ad interval counts from it. */
    public long lastAdTime;
    /** Ad-free time running; set by AppUtils.refreshAdVipState and MainUtil.onAdVipSuccess. */
    public boolean isAdVip;
    public String remainingAdFreeTime;
    public int remainingAdFreeDays;
    /** A purchase; nothing in the app sets it true. */
    public boolean isVip;
    public String vipEndDate;
    public boolean rewardForAdVip;
public String getToggledAdCode() {
    // Each call inverts toggleFlag, so successive calls alternate between the two branches.
    if (toggleFlag) {
        toggleFlag = !toggleFlag;
        return "YOUR_AD_CODE_ID";
    } else {
        toggleFlag = !toggleFlag;
        return "YOUR_AD_CODE_ID";
    }
}

    public int extraTotal;
    public long extraTime;
    public long extraDuration;
    public boolean extraLocked;
    public long lastTimestamp;
    public boolean adFlagShown;
    public String currentFilePath;

    public boolean isAdFlagShown() {
        return adFlagShown;
    }

    public void markAdShownNow() {
        // Records the flag together with the current time in epoch milliseconds.
        adFlagShown = true;
        lastTimestamp = System.currentTimeMillis();
    }

    public long getLastTimestamp() {
        return lastTimestamp;
    }

    public void setCurrentFilePath(String filePath) {
        currentFilePath = filePath;
    }

    public String getCurrentFilePath() {
        return currentFilePath;
    }


    public void setJiaoCaiVersionIndex(int index) {
        prefs.put("jiaoCaiVersionIndex", index);
    }

    /**
     * 默认为人教版0、苏教版1，北师大2
     */
    public int getJiaoCaiVersionIndex() {
        return (int) prefs.get("jiaoCaiVersionIndex", 0);
    }


    /**
     * 获取教材版本,例如“人教版”
     *
     * @return
     */
    public String getEditionName() {
        // Index 0–2 maps to the three editions; any other stored value gives an empty string.
        int index = getJiaoCaiVersionIndex();
        switch (index) {
            case 0:
                return "人教版";
            case 1:
                return "苏教版";
            case 2:
                return "北师大版";
        }
        return "";
    }

    /**
     * 获取年级代码，例如"nianji1a"，默认为"nianji5a"
     *
     * @return
     */
    public String getNianjiCode() {
        // Same index as getNianjiPartName: index n gives grade n/2+1 with suffix a for even and b
        // for odd, so 3 gives "nianji2b"; values outside 0–11 fall back to "nianji5a", the code of
        // index 8.
        switch (getNianjiPartIndex()) {
            case 0:
                return "nianji1a";
            case 1:
                return "nianji1b";
            case 2:
                return "nianji2a";
            case 3:
                return "nianji2b";
            case 4:
                return "nianji3a";
            case 5:
                return "nianji3b";
            case 6:
                return "nianji4a";
            case 7:
                return "nianji4b";
            case 8:
                return "nianji5a";
            case 9:
                return "nianji5b";
            case 10:
                return "nianji6a";
            case 11:
                return "nianji6b";
        }
        return "nianji5a";
    }

    public int getPiIndex() {
        return (int) prefs.get("PiIndex", 0);
    }
    public void setPiIndex(int index) {
        prefs.put("PiIndex", index);
    }

    public int getTasbihSoundMode() {
        // These tasbih counters and the sound mode all read 0 until something is stored.
        return (int) prefs.get("tasbihSoundMode", 0);
    }
    public void setTasbihSoundMode(int mode) {
        prefs.put("tasbihSoundMode", mode);
    }

    public int getTasbilhProgress() {
        return (int) prefs.get("tasbilhProgress", 0);
    }
    public void setTasbilhProgress(int progress) {
        prefs.put("tasbilhProgress", progress);
    }

    public int getTasbilhTotalNum() {
        return (int) prefs.get("tasbilhTotalNum", 0);
    }
    public void setTasbilhTotalNum(int num) {
        prefs.put("tasbilhTotalNum", num);
    }

    public int getTasbilhSubNum() {
        return (int) prefs.get("tasbilhSubNum", 0);
    }
    public void setTasbilhSubNum(int num) {
        prefs.put("tasbilhSubNum", num);
    }

    /**
     * 获取当前的主题位置
     */
    public int getTasbilhThemePosition() {
        // Returns 8 until a position is saved.
        return (int) prefs.get("tasbilhThemePosition", 8);
    }

    public void setTasbilhThemePosition(int position) {
        prefs.put("tasbilhThemePosition", position);
    }


    /**
     * 获取已观看的广告数量
     */
    public int getAlreadyVideoNum() {
        return (int) prefs.get("AlreadyVideoNum", 0);
    }

    /**
     * Held in memory only; set by setAlreadyVideoNum and not cleared by the shown code.
     */
    public boolean videoQuotaReached;
    /**
     * 记录已观看广告的数量
     */
    public void setAlreadyVideoNum(int num) {
        // Tested against the count stored before this write: storing 2 over a saved 1 sets the
        // flag, while storing the first value over a saved 0 doesn't.
        if (getAlreadyVideoNum() >= 1) {
            videoQuotaReached = true;
        }
        prefs.put("AlreadyVideoNum", num);
    }

    /**
     * 配置的总广告数量
     */
    public int getConfigTotalVideoNum() {
        // Reads 3 until a total is configured; addUnlockedFile compares the watched count against
        // it.
        return (int) prefs.get("ConfigTotalVideoNum", 3);
    }

    /**
     * 设置配置的总广告数量
     */
    public void setConfigTotalVideoNum(int num) {
        prefs.put("ConfigTotalVideoNum", num);
    }

    public boolean extraSelected;
    /**
     * 记录已经展示开屏广告的数量
     */
    public void setAlreadySplashNum(int num) {
        prefs.put("AlreadySplashNum", num);
    }

    public int getAlreadySplashNum() {
        return (int) prefs.get("AlreadySplashNum", 0);
    }


    public boolean extraActive;

    public String getUnspecialOrder() {
        // null until an order has been stored.
        return (String) prefs.get("UnspecialOrder", null);
    }

    public void setUnspecialOrder(String order) {
        prefs.put("UnspecialOrder", order);
    }

    public boolean extraValid;

    public void setXuebiTotal(int num) {
        prefs.put("XuebiTotal", num);
    }

    public int getXuebiTotal() {
        return (int) prefs.get("XuebiTotal", 0);
    }

    public void setRewardNotSplashAd(boolean rewardNotSplash) {
        prefs.put("RewardNotSplashAd", rewardNotSplash);
    }

    public boolean isRewardNotSplashAd() {
        return (boolean) prefs.get("RewardNotSplashAd", false);
    }

    /**
     * 记录获取广告VIP的次数，首次获取时上报统计事件
     */
    public void recordAdVip(int num) {
    // The analytics event fires only for the first grant (num 1); the count is stored on every
    // call.
    if (num == 1) {
        MobclickAgent.onEvent(AppContext.context, "ADVipSuccess", "DataHelper");
    }
    prefs.put("GetAdVipCount", num);
}

    /**
     * 有多少次获取了广告VIP
     *
     * @return
     */
    public int getAdVipCount() {
        // -1 means no grant yet; callers test for -1 to tell the first grant from later ones.
        return (int) prefs.get("GetAdVipCount", -1);
    }

    public void setAdVipStartTimeStamp(long timeLong) {
        prefs.put("AdVipStartTimeStamp", timeLong);
    }

    public long getAdVipStartTimeStamp() {
        // The default is cast to long so it boxes as a Long; an int -1 would box as Integer and
        // the (long) cast on the result would throw ClassCastException.
        return (long) prefs.get("AdVipStartTimeStamp", (long) -1);
    }

    public void setNeedAdjustHideAdver(boolean needAdjustAdver) {
        prefs.put("NeedAdjustHideAdver", needAdjustAdver);
    }

    public boolean isNeedAdjustHideAdver() {
        // Reads true until false is stored.
        return (boolean) prefs.get("NeedAdjustHideAdver", true);
    }

    /**
     * 已经安装过的应用列表，key中包含当前用户的key
     *
     * @return
     */
    public List<String> getInstallPackages() {
        // The key is the current user key plus a fixed suffix, so each user has their own list;
        // null when none is stored.
        return (List<String>) prefs.getObject(AppUtils.getUserKey() + "installPackge");
    }

    public void clearPurchaseCache() {
        prefs.putObject(AppUtils.getPurchaseKey(), null);
    }

    /**
     * 添加一个已经安装过的应用，key中包含当前用户的key
     *
     * @param packageName
     */
    public void addInstallPackage(String packageName) {
        List<String> packageList = getInstallPackages();
        if (packageList == null) {
        packageList = new ArrayList<>();
    }
        // A package already listed is ignored: nothing is written and no VIP check runs.
        if (packageList.contains(packageName)) {
            return;
        }
        packageList.add(packageName);
        prefs.putObject(AppUtils.getUserKey() + "installPackge", packageList);
        // Runs after the write so the check sees the new list size.
        DataHelper.getInstance().checkVipCondition();
        // Each recorded install drops the oldest in-memory click timestamp.
        removeFirstClick();
        // Clears the matching list stored under the old user key.
        prefs.putObject(AppUtils.getOldUserKey() + "installPackge", null);
    }

    /**
     * 安装的应用数量达到3个时获得广告VIP
     */
    public void checkVipCondition() {
        List<String> packageList = getInstallPackages();
        if (packageList != null) {
            int size = packageList.size();
            // The first two tests are implied by size == 3, so only the third distinct package
            // grants ad VIP; a fourth or later one doesn't.
            if (size > 0 && size != 1 && size == 3) {
                LogUtil.log("debug", "达到VIP条件");
                int adVipCount = DataHelper.getInstance().getAdVipCount();
                // Only the first grant stamps the start time; later grants here just raise the
                // count.
                if (adVipCount == -1) {
                    DataHelper.getInstance().recordAdVip(1);
                    DataHelper.getInstance().setAdVipStartTimeStamp(System.currentTimeMillis());
                } else {
                    DataHelper.getInstance().recordAdVip(adVipCount + 1);
                }
                AppUtils.updateAdVip(true);
            }
        }
    }

    /**
     * 扣减积分，只扣不加，最少为0
     *
     * @param minus
     */
    public void deductJifen(int minus) {
        // Clamped at zero: 5 jifen minus 8 stores 0.
        int remainingJifen = getJifen() - minus;
        if (remainingJifen < 0) {
            remainingJifen = 0;
        }
        prefs.put("jifen", remainingJifen);
    }

    /**
     * 获取用户积分
     *
     * @return 用户积分
     */
    public int getJifen() {
        return (int) prefs.get("jifen", 0);
    }

    /**
     * 增加积分
     */
    public void addJifen(int jifenAdd) {
        // The sum is stored without any upper bound.
        int newJifen = jifenAdd + getJifen();
        prefs.put("jifen", newJifen);
    }

    /**
     * 是否已经评分
     */
    public boolean isMarketScored() {
        return (boolean) prefs.get("marketScored", false);
    }

    public void setMarketScored(boolean scored) {
        prefs.put("marketScored", scored);
    }

    public boolean isJinjiTipShowed() {
        return (boolean) prefs.get("JinjiTipShowed", false);
    }

    public void setJinjiTipShowed(boolean showed) {
        prefs.put("JinjiTipShowed", showed);
    }

    /**
     * 点击时间戳列表
     */
    public ArrayList<Long> clickTimestamps;

    /**
     * 添加一个
     *
     * @param timeStamp 点击时间戳
     */
    public void addClickTimestamp(long timeStamp) {
        if (clickTimestamps == null) {
            clickTimestamps = new ArrayList<>();
        }
        clickTimestamps.add(timeStamp);
        LogUtil.log("debug", "计入点击时间戳，现在的点击数：" + clickTimestamps.size());
    }

    /**
     * 将第一个点击时间戳删除
     */
    public void removeFirstClick() {
        // Does nothing when no timestamps exist.
        if (clickTimestamps == null || clickTimestamps.size() == 0) {
        return;
    }
        clickTimestamps.remove(0);
    }

    /**
     * 获取所有的点击时间戳，并移除超过5分钟的时间戳
     *
     * @return
     */
    public ArrayList<Long> getClickTimestamps() {
        // Returns null, not an empty list, when nothing was ever added.
        if (clickTimestamps == null) {
            return null;
        }
        long currentTime = System.currentTimeMillis();
        Iterator<Long> iterator = clickTimestamps.iterator();
        // 遍历并移除超过5分钟的时间戳
        while (iterator.hasNext()) {
            Long timestamp = iterator.next();
            // 300000 ms is 5 minutes; entries are removed from the field itself, so the returned
            // list is the live one and the pruning persists.
            if (currentTime - timestamp > 300000) {
                iterator.remove();
            }
        }
        return clickTimestamps;
    }

    public void saveVipInfo(boolean vipEnable, String buyDate, int menuDays, int availableDays, String vipEndDate) {
        // Merges into the stored map if one exists, overwriting these five keys and leaving any
        // others untouched.
        HashMap<String, Object> vipMap = (HashMap<String, Object>) prefs.getObject("vipInfo");
        if (vipMap == null) {
            vipMap = new HashMap<>();
        }
        LogUtil.log("debug", "写入缓存==》vipEnable=" + vipEnable + "，buyDate=" + buyDate + " menuDays=" + menuDays + " availableDays=" + availableDays + " vipEndDate=" + vipEndDate);
        vipMap.put("vipEnable", vipEnable);
        vipMap.put("buyDate", buyDate);
        vipMap.put("menuDays", menuDays);
        vipMap.put("availableDays", availableDays);
        vipMap.put("vipEndDate", vipEndDate);

        prefs.putObject("vipInfo", vipMap);
    }

    /**
     * 将VIP信息重置为未开启，并设置VIP天数
     * @param vipDays
     */
    public void setVipDisabledWithDays(int vipDays) {
        HashMap<String, Object> vipMap = (HashMap<String, Object>) prefs.getObject("vipInfo");
        if (vipMap == null) {
            vipMap = new HashMap<>();
        }
        vipMap.put("vipEnable", false);
        // The buy date is a fixed epoch-millisecond timestamp formatted by AppUtils.
        vipMap.put("buyDate", AppUtils.formatDate(1606468033603L));
        vipMap.put("menuDays", vipDays);
        vipMap.put("availableDays", vipDays);
        vipMap.put("vipEndDate", "");

        prefs.putObject("vipInfo", vipMap);
    }

    public void clearVipInfo() {
        prefs.putObject("vipInfo", null);
    }

    public HashMap<String, Object> getVipInfo() {
        // Recomputes status on every call and writes it back. With menuDays 30 and 12 days since
        // buyDate, availableDays becomes 18 and it stays enabled with an end date; at 35 days it
        // is disabled and availableDays is stored as -5.
        HashMap<String, Object> vipMap = (HashMap<String, Object>) prefs.getObject("vipInfo");
        /**buyDate=购买时间启始
         * menuDays=vip总时间长度（天为单位）
         * availableDays=vip剩余多少天*/
        if (vipMap != null) {
            String buyDate = (String) vipMap.get("buyDate");
            int vipTotalDayNum = (int) vipMap.get("menuDays");
            int usedDayNum = AppUtils.daysSince(buyDate);
            int availableDayNum = vipTotalDayNum - usedDayNum;
            if (usedDayNum < vipTotalDayNum) {
                saveVipInfo(true, buyDate, vipTotalDayNum, availableDayNum, AppUtils.getEndDate(buyDate, vipTotalDayNum));
            } else {
                saveVipInfo(false, buyDate, vipTotalDayNum, availableDayNum, "");
            }
            // Re-read after saving so the caller gets the map exactly as stored.
            vipMap = (HashMap<String, Object>) prefs.getObject("vipInfo");
            return vipMap;
        }
        return null;
    }

    /**
     * 已经解锁的文件名称列表，key为当前用户的key
     *
     * @return
     */
    public List<String> getUnlockedFiles() {
        // Keyed by the current user key alone, with no suffix.
        return (List<String>) prefs.getObject(AppUtils.getUserKey());
    }

    /**
     * 添加已经解锁的文件
     *
     * @param fileName
     */
    public void addUnlockedFile(String fileName) {
        // Unlike addInstallPackage, duplicates aren't filtered, so every call adds an entry and
        // counts toward the total.
        List<String> fileNames = getUnlockedFiles();
        if (fileNames == null) {
        fileNames = new ArrayList<>();
    }
        LogUtil.log("debug", "这次解锁的文件名加入:" + fileName);
        fileNames.add(fileName);
        //设置已经激活广告的数量
        DataHelper.getInstance().setAlreadyVideoNum(fileNames.size());
        LogUtil.log("debug", "加入后的文件名数量:" + fileNames.size());
        LogUtil.log("debug", "已观看的广告数:" + DataHelper.getInstance().getAlreadyVideoNum());
        // Reaching the configured total (default 3) grants ad VIP and restamps the start time. The
        // ad-free page then clears the list, so the next grant needs the full total again.
        if (DataHelper.getInstance().getAlreadyVideoNum() >= DataHelper.getInstance().getConfigTotalVideoNum()) {
            setAdVipStartTimeStamp(System.currentTimeMillis());
            int adVipCount = getAdVipCount();
            if (adVipCount == -1) {
                recordAdVip(1);
            } else {
                recordAdVip(adVipCount + 1);
            }
            AppUtils.updateAdVip(false);
        }
        // The list is written last, after any VIP grant.
        prefs.putObject(AppUtils.getUserKey(), fileNames);
    }

    /**
     * 清除已经解锁的文件列表，key为当前用户的key
     */
    public void clearUnlockedFiles() {
        prefs.putObject(AppUtils.getUserKey(), null);
    }

    /**
     * 保存全局解锁列表
     *
     * @param lockName
     */
    public void setGlobeLocks(List<String> lockName) {
        prefs.putObject("globelocks", lockName);
    }

    /**
     * The list setGlobeLocks stored, or null.
     */
    public List<String> getItemList() {
        return (List<String>) prefs.getObject("globelocks");
    }

    /**
     * 获取分享次数
     * @return
     */
    public int getShareCount(String dayKey) {
        // The day key is appended to the prefix, so each day keeps its own count.
        return (int) prefs.get("share" + dayKey, 0);
    }

    public void setShareCount(String dayKey, int count) {
        prefs.put("share" + dayKey, count);
    }

    public boolean isCustomVersionFilesDel(String appKey) {
        // Kept separately per appKey; false until set.
        return (boolean) prefs.get("CustomVersionFilesDel" + appKey, false);
    }

    public void setCustomVersionFilesDel(String appKey, boolean isDel) {
        prefs.put("CustomVersionFilesDel" + appKey, isDel);
    }

    public boolean isQiandao(String dayKey) {
        // One flag per day key; false until set.
        return (boolean) prefs.get("qiandao" + dayKey, false);
    }

    public void setQiandao(String dayKey, boolean signed) {
        prefs.put("qiandao" + dayKey, signed);
    }

    public void setHuaweiFoxuehiAd(boolean isTrue) {
        // Each of these per-store flags reads false until it is stored.
        prefs.put("huaweifoxuehidead", isTrue);
    }

    public boolean isHuaweiFoxuehiAd() {
        return (boolean) prefs.get("huaweifoxuehidead", false);
    }

    public void setXiaomiFoxuehiAd(boolean isTrue) {
        prefs.put("xiaomifoxuehidead", isTrue);
    }

    public boolean isXiaomiFoxuehiAd() {
        return (boolean) prefs.get("xiaomifoxuehidead", false);
    }

    public void setOppoFoxuehiAd(boolean isTrue) {
        prefs.put("oppofoxuehidead", isTrue);

    }

    public boolean isOppoFoxuehiAd() {
        return (boolean) prefs.get("oppofoxuehidead", false);
    }

    public void setVivoFoxuehiAd(boolean isTrue) {
        prefs.put("vivofoxuehidead", isTrue);

    }

    public boolean isVivoFoxuehiAd() {
        return (boolean) prefs.get("vivofoxuehidead", false);
    }

    public void setSumsungFoxuehiAd(boolean isTrue) {
        prefs.put("sumsungfoxuehidead", isTrue);
    }

    public boolean isSumsungFoxuehiAd() {
        return (boolean) prefs.get("sumsungfoxuehidead", false);
    }

    public void setAliFoxuehiAd(boolean isTrue) {
        prefs.put("alifoxuehidead", isTrue);
    }

    public boolean isAliFoxuehiAd() {
        return (boolean) prefs.get("alifoxuehidead", false);
    }

    public void setTencentFoxuehiAd(boolean isTrue) {
        prefs.put("tencentfoxuehidead", isTrue);
    }

    public boolean isTencentFoxuehiAd() {
        return (boolean) prefs.get("tencentfoxuehidead", false);
    }

    public void setAdVipTimeLong(int hourLong) {
        prefs.put("adviptimelong", hourLong);
    }

    public int getAdVipTimeLong() {
        // Reads 24 until a value is saved; the setter's parameter is named in hours.
        return (int) prefs.get("adviptimelong", 24);
    }

    public void setPrivateProtectEnsure(boolean isEnsure) {
        prefs.put("privateProtectEnsure", isEnsure);
    }

    public boolean isPrivateProtectEnsure() {
        return (boolean) prefs.get("privateProtectEnsure", false);
    }

    public void setRewardAdInterval(int second) {
        prefs.put("rewardadinterval", second);
    }
    public int getRewardAdInterval() {
        // Reads 180 until a value is saved; the setter's parameter is named in seconds.
        return (int) prefs.get("rewardadinterval", 180);
    }

    public void setSplashInterAdInterval(int seconds) {
        prefs.put("splashinteradinterval", seconds);
    }

    public int getSplashInterAdInterval() {
        // Returns 5 until a value is saved. The setter takes seconds.
        return (int) prefs.get("splashinteradinterval", 5);
    }

    /**
     * 供后台任务调用，添加备注
     */
    public static void runAddBeiZhu(DataHelper helper, BeiZhuBean bean, TaskCallback callback) {
        // Static entry points that the task classes call with the helper to run the synchronized
        // work off the caller's thread.
        helper.addBeiZhuInternal(bean, callback);
    }

    /**
     * 供后台任务调用，删除备注
     */
    public static void runRemoveBeiZhu(DataHelper helper, BeiZhuBean bean, TaskCallback callback) {
        helper.removeBeiZhuInternal(bean, callback);
    }

    /**
     * A null bean fails at once on the caller's thread; otherwise each call starts its own thread,
     * and the callback runs on that background thread.
     */
    public void addBeiZhu(BeiZhuBean bean, TaskCallback callback) {
        if (bean == null) {
            if (callback != null) {
                callback.onFailure("bean == null");
            }
            return;
        }
        new Thread(new AddBeiZhuTask(this, bean, callback)).start();
    }

    public void removeBeiZhu(BeiZhuBean bean, TaskCallback callback) {
        if (bean == null) {
            if (callback != null) {
                callback.onFailure("bean == null");
            }
            return;
        }
        new Thread(new RemoveBeiZhuTask(this, bean, callback)).start();
    }

    public List<BeiZhuBean> getBeiZhuList() {
        // Sorted in place before it is returned; null when nothing is stored.
        List<BeiZhuBean> beiZhuList = (List<BeiZhuBean>) prefs.getObject("beizhuList");
        if (beiZhuList == null) {
            return null;
        }
        Collections.sort(beiZhuList, new BeiZhuComparator(this));
        return beiZhuList;
    }

    /**
     * Synchronized on this instance so that add and remove threads each finish their read, modify
     * and write before another one starts reading.
     */
    private synchronized void addBeiZhuInternal(BeiZhuBean bean, TaskCallback callback) {
        List<BeiZhuBean> beiZhuList = getBeiZhuList();
        if (beiZhuList == null) {
            List<BeiZhuBean> newList = new ArrayList<>();
            newList.add(bean);
            saveBeiZhuList(newList);
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }
        Iterator<BeiZhuBean> it = beiZhuList.iterator();
        while (it.hasNext()) {
            // An entry with the same file name is replaced: all matches are removed, then the new
            // bean is appended.
            if (it.next().getFileName().equals(bean.getFileName())) {
                it.remove();
            }
        }
        beiZhuList.add(bean);
        saveBeiZhuList(beiZhuList);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    private synchronized void removeBeiZhuInternal(BeiZhuBean bean, TaskCallback callback) {
        List<BeiZhuBean> beiZhuList = getBeiZhuList();
        // Fails only when nothing has been stored; a stored list with no match still saves and
        // reports success.
        if (beiZhuList == null) {
            if (callback != null) {
                callback.onFailure("listBean == null");
            }
        } else {
            Iterator<BeiZhuBean> it = beiZhuList.iterator();
            while (it.hasNext()) {
                if (it.next().getFileName().equals(bean.getFileName())) {
                    it.remove();
                }
            }
            saveBeiZhuList(beiZhuList);
            if (callback != null) {
                callback.onSuccess();
            }
        }
    }

    private void saveBeiZhuList(List<BeiZhuBean> beiZhuList) {
        // Saved unsorted; getBeiZhuList sorts the list when it reads it.
        prefs.putObject("beizhuList", beiZhuList);
    }

    /**
     * Runs on the caller's thread; any entry with the same file name is replaced by the new one.
     */
    public void addRiJi(RiJiBean riJiBean) {
        if (riJiBean == null) {
            return;
        }
        List<RiJiBean> list = getRijiList();
        if (list == null) {
            list = new ArrayList<>();
        }
        Iterator<RiJiBean> it = list.iterator();
        while (it.hasNext()) {
            if (riJiBean.getFileName().equals(it.next().getFileName())) {
                it.remove();
            }
        }
        list.add(riJiBean);
        saveRijiList(list);
    }

    /**
     * 删除一个日记
     */
    public void removeRiJi(RiJiBean riJiBean) {
        if (riJiBean == null) {
            return;
        }
        List<RiJiBean> list = getRijiList();
        // Nothing stored, or an empty list, returns without writing.
        if (list == null || list.size() == 0) {
            return;
        }
        Iterator<RiJiBean> it = list.iterator();
        while (it.hasNext()) {
            if (it.next().getFileName().equals(riJiBean.getFileName())) {
                it.remove();
            }
        }
        saveRijiList(list);
    }

    public List<RiJiBean> getRijiList() {
        return (List<RiJiBean>) prefs.getObject("rijiList");
    }

    public void saveRijiList(List<RiJiBean> list) {
        // Sorts the passed list in place before storing it, so the caller's list is reordered too.
        Collections.sort(list, new RiJiComparator(this));
        prefs.putObject("rijiList", list);
    }

}
