/*
 * Base activity that the app's screens extend. In onCreate it sets up a translucent status bar,
 * adds itself to a shared activity list, creates the TT ad loader, reads the display metrics and
 * creates a QQ share client. It offers loading and confirm dialogs, sharing of text, bitmaps and
 * QQ or Qzone posts, and banner, interstitial, full-screen and reward-video ads from the TT and
 * GDT networks. Ad requests hand `this` to separate listener objects, and public static get, set
 * and access helpers expose the activity's ad objects, flags and private ad helpers to code
 * outside the class. onDestroy releases ad objects and dialogs before calling super.
 */
package com.quasalin.jucent.foxue.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;
import com.quasalin.jucent.foxue.R;
import com.quasalin.jucent.foxue.base.utils.StatusBarUtil;
import com.quasalin.jucent.foxue.guide.MainSplashActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.TtAdSdkHolder;
import unnamed.AdShowEvent;
import unnamed.DislikeCallbackListener;
import unnamed.InteractionLoadListener;
import unnamed.ExpressInteractionListener;
import unnamed.ExpressDownloadListener;
import unnamed.DislikeDialogListener;
import unnamed.DislikeActionListener;
import unnamed.BannerCloseListener;
import unnamed.BannerClickListener;
import unnamed.ActivityManager;
import unnamed.BannerAdListener;
import unnamed.GdtRewardVideoListener;
import unnamed.NoNetworkDialogListener;
import unnamed.GdtInterstitialListener;
import unnamed.WatchVideoDialogListener;
import unnamed.ConfirmDialogListener;
import unnamed.DialogUtils;
import unnamed.CancelDialogListener;
import unnamed.LogUtil;
import unnamed.TtRewardVideoListener;
import unnamed.TtFullScreenListener;
import unnamed.BannerExpressListener;
import unnamed.ExpressInteractionCallback;
import unnamed.ExpressDownloadCallback;
import unnamed.DislikeDialogCallback;
import unnamed.ShareSuccessListener;
import unnamed.AppConstants;
import unnamed.FilterDislikeDialog;
import unnamed.DataHelper;
import unnamed.CustomDialog;
import unnamed.AppUtils;

/**
 * 具备控制活动生命周期控制，提供分享为图片、文字和消息到QQ和QQ空间的功能，提供广告（横幅、插屏和视频）展示功能，提供加载和提供对话框功能
 */
public class BaseActivity extends AppCompatActivity {
    public static final int TYPE_NONE = 0;
    public static final int TYPE_TT = 1;
    public static final int TYPE_LIST = 2;
    public static final int CODE_CANCELLED = -2;
    public static final int TYPE_OTHER = 3;
    public static final int CODE_FAILED = -3;
    /**
     * Bounds handed to the GDT interstitial's minimum and maximum video duration settings in
     * configureInterstitialVideo.
     */
    public static final int MIN_VIDEO_DURATION = 5; // 最小视频时长
    public static final int MAX_VIDEO_DURATION = 60; // 最大视频时长
    /**
     * Used as the tag of this class's error logs and as the label argument of the three QQ share
     * analytics events.
     */
    public static final String LOG_TAG = "app-BaseActivity"; // 日志标签

    // 穿山甲广告
    public TTAdNative adNative;
    /**
     * Stored through setFullScreenVideoAd; this class only holds the reference and never plays it
     * itself.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Stored through setRewardVideoAd; onDestroy only drops the reference, with no destroy call.
     */
    public TTRewardVideoAd rewardVideoAd;
    /**
     * TT banner express ad stored through setExpressAd; onDestroy destroys it when non-null.
     */
    public TTNativeExpressAd expressAd;
    /**
     * TT interaction express ad stored through setInteractionExpressAd and read back through
     * getInteractionExpressAd.
     */
    public TTNativeExpressAd interactionExpressAd;

    // 广点通广告
    public ViewGroup bannerContainer;
    /**
     * Replaced by each loadGdtBannerAd call, which first detaches and destroys the previous view;
     * onDestroy destroys the current one.
     */
    public UnifiedBannerView bannerView;
    /**
     * Replaced by each createInterstitialAd call after the previous one is closed and destroyed;
     * onDestroy destroys the current one.
     */
    public UnifiedInterstitialAD interstitialAd;
    /**
     * A new object is created by every loadGdtRewardVideo call, and the earlier one is simply
     * overwritten.
     */
    public RewardVideoAD gdtRewardVideoAd;

    // 其他
    public Tencent tencent;
    /**
     * Filled in onCreate; loadRewardVideoAd and loadFullScreenVideoAd return early while it is
     * still null.
     */
    public DisplayMetrics displayMetrics;
    /**
     * Holds at most one loading dialog: both show methods return while it is non-null, and
     * dismissLoadingDialog and onDestroy set it back to null.
     */
    public ProgressDialog loadingDialog;
    /**
     * The dialog from the latest showConfirmDialog call; each call replaces it, and onDestroy
     * dismisses it if showing and clears it.
     */
    public CustomDialog customDialog;

    /**
     * This flag and the ones below are read and written only through the static accessors and
     * setters, apart from the places noted.
     */
    public boolean adDisplayed = false;
    public boolean interstitialShown;
    public boolean fullScreenShown;
    public boolean bannerRetried;
    public boolean interactionRequested;
    public boolean rewardPending;
    /**
     * loadFullScreenVideo and loadTtRewardVideo do nothing while this is true; it changes only
     * through setAdRequesting.
     */
    public boolean adRequesting;
    /**
     * True between onStop and the next onStart; showLoadingDialog does nothing while it is set,
     * but showCancelableLoadingDialog does not check it.
     */
    public boolean stopped;
    public long timestamp = 0L;
    public boolean dirtyFlag;

    /**
     * Shows a tip dialog whose button handling is in WatchVideoDialogListener;
     * accessShowWatchVideoDialog exposes it outside the class.
     */
    private void showWatchVideoDialog() { // 广点通广告逻辑
        DialogUtils.showTipDialog(this, "看视频,移除页面广告！", new WatchVideoDialogListener(this));
    }

    /**
     * Logs an error instead of closing when no interstitial has been created yet.
     */
    private void closeInterstitialAd() { // 广点通广告逻辑
        if (interstitialAd != null) {
            interstitialAd.close(); // 关闭插屏广告
        } else {
            LogUtil.e(LOG_TAG, "广告尚未加载 ！ ");
        }
    }

    /**
     * Returns a fresh, unloaded interstitial and also stores it in the field, so only one
     * interstitial object lives per activity. The caller must configure it and call loadAD;
     * loadGdtInterstitial does both.
     */
    private UnifiedInterstitialAD createInterstitialAd() { // 广点通广告逻辑
        String interstitialSlotId = getInterstitialSlotId(); // 获取插屏广告位ID

        // 清理旧的插屏广告
        if (interstitialAd != null) {
            interstitialAd.close(); // 关闭插屏广告
            interstitialAd.destroy(); // 销毁插屏广告
            interstitialAd = null;
        }

        // 请求插屏广告
        interstitialAd = new UnifiedInterstitialAD(this, interstitialSlotId, new GdtInterstitialListener(this));

        return interstitialAd;
    }

    /**
     * Alternates on a shared flag. When the flag is false it is set and the splash screen starts
     * with request code 2001. The next call finds it true, clears it and shows a reward video, so
     * two calls in a row give splash, then video. onActivityResult does not branch on 2001; it
     * forwards every result to the QQ SDK.
     */
    private void handleSplashEntry() {
        if (DataHelper.getInstance().isRewardNotSplashAd()) {
            DataHelper.getInstance().setRewardNotSplashAd(false); // 重置

            showRewardVideoAd();
        } else {
            DataHelper.getInstance().setRewardNotSplashAd(true); // 设置

            startActivityForResult(new Intent(this, MainSplashActivity.class), 2001);
        }
    }

    /**
     * Full screen width, with height width / 6.4 rounded. For example, a 1080 px wide screen gives
     * 1080 / 6.4 = 168.75, which rounds to 169 px.
     */
    private FrameLayout.LayoutParams createBannerLayoutParams() { // 广点通广告逻辑
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);

        return new FrameLayout.LayoutParams(point.x, Math.round(point.x / 6.4f));
    }

    /**
     * adNative is bound to this activity and is used by every TT load method, so this must run in
     * onCreate before any of them. Permission requests are left to the SDK holder, which asks only
     * if needed.
     */
    private void initAdSdk() {
        //获取TTAdManager对象
        TTAdManager ttAdManager = TtAdSdkHolder.get();
        TtAdSdkHolder.get().requestPermissionIfNecessary(this);
        //创建TTAdNative对象
        adNative = ttAdManager.createAdNative(BaseActivity.this);
    }

    /**
     * Dereferences interstitialAd, so createInterstitialAd must have run first. The autoplay
     * policy set here is 1, which getVideoPlayPolicy passes through unchanged as play policy 1.
     */
    private void configureInterstitialVideo() { // 广点通广告逻辑
        VideoOption.Builder builder = new VideoOption.Builder();
        builder.build();

        VideoOption videoOption = builder.setAutoPlayMuted(true)   // 设置视频自动播放时是否静音
                .setAutoPlayPolicy(1) // 设置视频自动播放策略
                .setDetailPageMuted(false) // 设置详情页中是否静音视频
                .build();

        interstitialAd.setVideoOption(videoOption);
        interstitialAd.setMinVideoDuration(MIN_VIDEO_DURATION); // 设置支持的最小视频时长
        interstitialAd.setMaxVideoDuration(MAX_VIDEO_DURATION); // 设置支持的最大视频时长
        interstitialAd.setVideoPlayPolicy(getVideoPlayPolicy(videoOption.getAutoPlayPolicy(), this));
    }

    /**
     * Does nothing when no interstitial has been created.
     */
    private void showInterstitialAd() { // 广点通广告逻辑
        if (interstitialAd != null) {
            interstitialAd.show(); // 展示广告
        }
    }

    /**
     * Each static method from here on reads one field or calls one private method of the given
     * activity; they give code outside the class access to private helpers and flags.
     */
    public static CustomDialog getCustomDialog(BaseActivity activity) {
        return activity.customDialog;
    }

    /**
     * Does nothing when no interstitial has been created; accessShowInterstitialAsPopup exposes it
     * outside the class.
     */
    private void showInterstitialAsPopup() { // 广点通广告逻辑
        if (interstitialAd != null) {
            interstitialAd.showAsPopupWindow(); // 展示广告弹窗
        }
    }

    public static TTNativeExpressAd getInteractionExpressAd(BaseActivity activity) {
        return activity.interactionExpressAd;
    }

    private void triggerPlaceholder() {
        showDefaultAd();
    }

    public static long getTimestamp(BaseActivity activity) {
        return activity.timestamp;
    }

    public static ViewGroup getBannerContainer(BaseActivity activity) {
        return activity.bannerContainer;
    }

    public static boolean isBannerRetried(BaseActivity activity) {
        return activity.bannerRetried;
    }

    public static UnifiedBannerView getBannerView(BaseActivity activity) {
        return activity.bannerView;
    }

    public static RewardVideoAD getGdtRewardVideoAd(BaseActivity activity) {
        return activity.gdtRewardVideoAd;
    }

    public static UnifiedInterstitialAD getInterstitialAd(BaseActivity activity) {
        return activity.interstitialAd;
    }

    public static boolean isInteractionRequested(BaseActivity activity) {
        return activity.interactionRequested;
    }

    public static void accessShowInterstitialAsPopup(BaseActivity activity) {
        activity.showInterstitialAsPopup();
    }

    public static TTRewardVideoAd getRewardVideoAd(BaseActivity activity) {
        return activity.rewardVideoAd;
    }

    public static boolean isAdDisplayed(BaseActivity activity) {
        return activity.adDisplayed;
    }

    public static TTFullScreenVideoAd getFullScreenVideoAd(BaseActivity activity) {
        return activity.fullScreenVideoAd;
    }

    public static TTNativeExpressAd getExpressAd(BaseActivity activity) {
        return activity.expressAd;
    }

    public static void accessShowWatchVideoDialog(BaseActivity activity) {
        activity.showWatchVideoDialog();
    }

    public static boolean isRewardPending(BaseActivity activity) {
        return activity.rewardPending;
    }

    /**
     * 分享到QQ好友
     */
    public void shareToQqFriend() {
        // Uses the QQ client made in onCreate, so it must not be called before onCreate has run.
        // The share result arrives at a new QqShareListener, which reports it through
        // onShareResult and analytics.
        Bundle params = new Bundle();
        //分享类型
        params.putInt("req_type", 1);
        params.putString("title", "分享一个很好的学习软件");
        params.putString("summary", AppConstants.PromoConfig.shareMessage);
        params.putString("targetUrl", "https://h5coml.vivo.com.cn/h5coml/appdetail_h5/browser_v2/index.html?appId=2906704&resource=301&source=1");
        params.putString("imageUrl", "https://h5coml.vivo.com.cn/h5coml/appdetail_h5/browser_v2/index.html?appId=2906704&resource=301&source=1");
        params.putString("appName", getResources().getString(R.string.app_name));
        tencent.shareToQQ(
                BaseActivity.this,
                params,
                new QqShareListener());
    }

    /**
     * Each status-bar method below turns on dark status-bar text, then paints the bar with one
     * color resource; they differ only in the color.
     */
    public void setStatusBarTransparentBlack() {
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.transparentBlack));
    }

    public void setStatusBarBlue3() {
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.blue3));
    }

    public void setStatusBarBlueBackground3() {
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.blueBackground3));
    }

    public void setStatusBarBlueBackground() {
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.blueBackground));
    }

    public void setStatusBarBlueTheme() {
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.blue_theme));
    }

    public void setStatusBarLessGrayBlack() {
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.lessGrayBlack));
    }

    public void setStatusBarOrange4() {
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.orange4));
    }

    public void setStatusBarYellow2() {
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.yellow2));
    }

    public void setStatusBarBrownBlack() {
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.brownBlack));
    }

    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        // The toolbar holds its own title view, so the action bar's title stays off.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * 分享文字到其它APP(会弹出选择界面)
     */
    public void shareText() {
        // The share intent is wrapped in a chooser, so the user picks the target app on every
        // call.
        Intent textIntent = new Intent(Intent.ACTION_SEND);
        textIntent.setType("text/plain");
        textIntent.putExtra(Intent.EXTRA_SUBJECT, "分享");
        textIntent.putExtra(Intent.EXTRA_TEXT, AppConstants.PromoConfig.shareMessage);
        textIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivity(Intent.createChooser(textIntent, "分享"));
    }

    /**
     * 展示互动广告
     */
    public void showInteractionAd() {
        // Clears interactionRequested before each request; AppUtils decides per call whether the
        // TT or the GDT network serves it.
        interactionRequested = false;

        if (AppUtils.useTtInteractionAd()) {
            LogUtil.d("app", "此次使用tt============");
            loadTtInteractionAd();
        } else {
            LogUtil.d("app", "此次使用广点通============");
            loadGdtInterstitial();
        }
    }

    /**
     * Goes through showConfirmDialog, so any showing confirm dialog is dismissed and replaced by
     * this one.
     */
    public void showNoNetworkDialog() {
        // 友好提醒用户没有连接上网络
        showConfirmDialog(
                this,
                "嗨，现在没有连接上网络哦！",
                new NoNetworkDialogListener(this));
    }

    /**
     * 显示加载对话框
     */
    public void showLoadingDialog() {
        // 如果页面已停止，则不执行任何操作
        if (stopped) {
            return;
        }

        // 检查当前是否已经显示加载对话框
        if (loadingDialog != null) {
            LogUtil.e(LOG_TAG, "已经重复显示对话框！");

            return;
        }

        // 创建一个新的 ProgressDialog
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); // 设置对话框样式为旋转风格
        loadingDialog.setMessage(getResources().getString(R.string.loading)); // 设置加载提示信息
        loadingDialog.setIcon(R.drawable.app_icon); // 设置对话框图标
        loadingDialog.setProgress(100); // 设置初始进度
        loadingDialog.setIndeterminate(false);

        // 显示对话框
        loadingDialog.show();
    }

    /**
     * 展示激励视频广告
     */
    public void showRewardVideoAd() {
        // Returns at once when ads are off. On the TT path loadTtRewardVideo also returns while a
        // request is in flight; the GDT path has no such check.
        if (!AppUtils.isAdEnabled()) { return; }

        interactionRequested = false;

        if (AppUtils.useTtRewardVideo()) {
            LogUtil.d("app", "此次使用tt============");

            loadTtRewardVideo();
        } else {
            LogUtil.d("app", "此次使用广点通============");

            loadGdtRewardVideo();
        }
    }

    /**
     * Same effect as showRewardVideoAd, including its ad gate and network choice.
     */
    public void reshowRewardVideoAd() {
        showRewardVideoAd();
    }

    /**
     * 处理QQ分享的回调结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calls super first, then hands every result to the QQ SDK whenever the client exists, so
        // share results reach QqShareListener.
        super.onActivityResult(requestCode, resultCode, data);

        if (tencent != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, new QqShareListener());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);

        // Status bar setup runs before the activity registers itself or any ad work starts.
        StatusBarUtil.setFitsSystemWindows(this, true);

        StatusBarUtil.setTranslucentStatus(this);

        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            // 不支持修改状态栏文字颜色时，使用半透明黑色状态栏
            StatusBarUtil.setStatusBarColor(this, 0X55000000);
        }

        // Adds this activity to the shared list; onDestroy removes it again.
        ActivityManager.getInstance().addActivity(this);

        // Creates adNative here so that later TT loads have a loader.
        initAdSdk(); // 初始化广告

        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);

        getWindowManager().getDefaultDisplay().getSize(point);

        // 获取并存储设备的屏幕尺寸和密度信息
        displayMetrics = AppUtils.getDisplayMetrics(this);

        // The QQ client is built on the application-wide context rather than this activity, and
        // both share methods use it.
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", AppContext.context);
    }

    @Override
    public void onDestroy() {
        //穿山甲广告
        if (rewardVideoAd != null) {
            // The TT reward ad is only dereferenced; the GDT banner and interstitial below are
            // destroyed.
            rewardVideoAd = null;
        }

        // 广点通广告
        if (bannerContainer != null) {
            bannerContainer = null;
        }

        if (null != bannerView) {
            bannerView.destroy();
        }

        if (interstitialAd != null) {
            interstitialAd.destroy();
        }

        ActivityManager.getInstance().removeActivity(this);

        // A showing custom dialog is reset, given a yes button with a null listener and dismissed;
        // the field is cleared whether or not it was showing.
        if (customDialog != null) {
            if (customDialog.isShowing()) {
                customDialog.resetState();
                customDialog.setYesButton(
                        getResources().getString(R.string.ensure),
                        null);
                customDialog.dismiss();
            }

            customDialog = null;
        }

        // A showing loading dialog is dismissed, and the field is cleared so no later call sees a
        // stale dialog.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

            loadingDialog = null;
        }

        if (expressAd != null) {
            expressAd.destroy();
        }

        // super.onDestroy runs last, after all ad objects and dialogs have been released.
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        // The shared ready flag is false from this activity's onPause and true again from its
        // onResume; since the helper is shared, the last activity to pause or resume decides the
        // value.
        DataHelper.getInstance().setReady(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        DataHelper.getInstance().setReady(true);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Lets showLoadingDialog work again once the activity is visible.
        stopped = false;
    }

    @Override
    public void onStop() {
        super.onStop();

        // From here until the next onStart, showLoadingDialog does nothing.
        stopped = true;
    }

    /**
     * 取消加载对话框
     */
    public void dismissLoadingDialog() {
        // 检查加载对话框是否存在并正在显示
        if (loadingDialog != null) {
            // A dialog that was closed another way (back, outside tap) is cleared too, so both
            // show methods can show a new one.
            if (loadingDialog.isShowing()) {
                loadingDialog.cancel(); // 取消对话框
            }
            loadingDialog = null;
        }
    }

    /**
     * 加载穿山甲全屏视频广告
     */
    public void loadFullScreenVideo() {
        // Skips while a TT request is in flight or when ads are off, then requests a full-screen
        // video with orientation value 1.
        if (adRequesting) { return; }

        if (!AppUtils.isAdEnabled()) { return; }

        loadFullScreenVideoAd("YOUR_TT_FULLSCREEN_CODE_ID", 1);
    }

    /**
     * 加载广点通插屏广告
     */
    public void loadGdtInterstitial() {
        // The order matters: configureInterstitialVideo reads the field set here, and loadAD must
        // come after configuration.
        interstitialAd = createInterstitialAd();

        // 配置视频设置
        configureInterstitialVideo();

        // 加载广告
        interstitialAd.loadAD();
    }

    /**
     * Requests a TT interaction ad. The listener that receives it can pass it to
     * setInteractionExpressAd and accessSetupInteractionListeners.
     */
    public void loadTtInteractionAd() {
        LogUtil.d("app-app-BaseActivity", "loadAndShowTTInteractionAd");
        loadInteractionExpressAd("YOUR_TT_INTERACTION_CODE_ID");
    }

    /**
     * 加载穿山甲激励视频广告
     */
    public void loadTtRewardVideo() {
        // The ad gate comes first, then the in-flight check, and only then the TT request with
        // orientation value 1.
        if (!AppUtils.isAdEnabled()) { return; }

        if (adRequesting) { return; }

        loadRewardVideoAd("YOUR_TT_REWARD_CODE_ID", 1);
    }

    /**
     * GDT加载激励视频广告
     */
    public void loadGdtRewardVideo() {
        // The loading dialog is shown before the request starts; this method does not dismiss it.
        if (!AppUtils.isAdEnabled()) { return; }

        // 显示加载对话框
        showLoadingDialog();

        gdtRewardVideoAd = new RewardVideoAD(
                BaseActivity.this,
                "YOUR_GDT_REWARD_POS_ID",
                new GdtRewardVideoListener(this));

        gdtRewardVideoAd.loadAD();
    }

    /**
     * 分享到qq空间
     */
    public void shareToQzone() {
        // The Qzone request uses req_type 0 and puts the image address in a list under imageUrl,
        // where the QQ-friend share uses req_type 1 and a single string.
        Bundle params = new Bundle();
        params.putInt("req_type", 0);
        params.putString("title", "分享一个很好的学习软件");
        params.putString("summary", AppConstants.PromoConfig.shareMessage);
        params.putString("targetUrl", "https://h5coml.vivo.com.cn/h5coml/appdetail_h5/browser_v2/index.html?appId=2906704&resource=301&source=1");
        ArrayList<String> imageUrls = new ArrayList<>();
        imageUrls.add("https://h5coml.vivo.com.cn/h5coml/appdetail_h5/browser_v2/index.html?appId=2906704&resource=301&source=1");
        params.putStringArrayList("imageUrl", imageUrls);

        tencent.shareToQzone(BaseActivity.this, params, new QqShareListener());
    }

    /**
     * Setters below store the value in the given activity and return that same value.
     */
    public static TTNativeExpressAd setInteractionExpressAd(BaseActivity activity, TTNativeExpressAd ad) {
        activity.interactionExpressAd = ad;
        return ad;
    }

    public static void accessSetupInteractionListeners(BaseActivity activity, TTNativeExpressAd ad) {
        activity.setupInteractionListeners(ad);
    }

    public static boolean setFullScreenShown(BaseActivity activity, boolean value) {
        activity.fullScreenShown = value;
        return value;
    }

    public static boolean setInteractionRequested(BaseActivity activity, boolean value) {
        activity.interactionRequested = value;
        return value;
    }

    public static boolean setAdDisplayed(BaseActivity activity, boolean value) {
        activity.adDisplayed = value;
        return value;
    }

    public static boolean setRewardPending(BaseActivity activity, boolean value) {
        activity.rewardPending = value;
        return value;
    }

    public static boolean setAdRequesting(BaseActivity activity, boolean value) {
        activity.adRequesting = value;
        return value;
    }

    public static boolean setBannerRetried(BaseActivity activity, boolean value) {
        activity.bannerRetried = value;
        return value;
    }

    public static TTNativeExpressAd setExpressAd(BaseActivity activity, TTNativeExpressAd ad) {
        activity.expressAd = ad;
        return ad;
    }

    /**
     * The express view is full screen width, with height width / 13 rounded. For example, 1080 /
     * 13 = 83.08 gives 83 px. The listener gets the container, and accessLoadBannerExpressAd
     * exposes this outside the class.
     */
    private void loadBannerExpressAd(final FrameLayout bannerContainer) { // 穿山甲广告逻辑
        if (!AppUtils.isAdEnabled()) { return; }

        // 获取屏幕宽高（单位：px）
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);

        // 创建AdSlot广告请求参数类
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_TT_BANNER_CODE_ID") // 广告位ID
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(screenSize.x, Math.round((float) screenSize.x / 13)) // 期望模板广告view的size
                .setImageAcceptedSize(640, 320)
                .build();

        // 请求Banner广告
        adNative.loadBannerExpressAd(adSlot, new BannerExpressListener(this, bannerContainer));
    }

    public static long setTimestamp(BaseActivity activity, long value) {
        activity.timestamp = value;
        return value;
    }

    private void loadRewardVideoAd(String codeId, int orientation) { // 穿山甲广告逻辑
        // Both guards return before the loading dialog is shown, so a call made before onCreate
        // leaves no dialog behind.
        if (adNative == null) { return; }
        if (displayMetrics == null) { return; }

        // Only shown once both guards have passed; this method does not dismiss it.
        showLoadingDialog();

        // 创建TT广告请求类
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(displayMetrics.widthPixels, displayMetrics.heightPixels)
                .setRewardName("金币") // 奖励的名称
                .setRewardAmount(1)   // 奖励的数量
                .setUserID("user123") // 用户id
                .setMediaExtra("media_extra") // 附加参数
                .setOrientation(orientation) // 期望视频的播放方向
                .setAdCount(1)
                .build();

        // 加载激励视频广告
        adNative.loadRewardVideoAd(adSlot, new TtRewardVideoListener(this));
    }

    private UnifiedBannerView loadGdtBannerAd(FrameLayout container) { // 广点通广告逻辑
        // The old banner is detached from its own parent and destroyed before a new one is made.
        // The view is added to the bannerContainer field, not the parameter.
        if (bannerView != null) {
            // 移除容器中旧的横幅广告视图
            if (bannerView.getParent() != null) {
                ((ViewGroup) bannerView.getParent()).removeView(bannerView);
            }

            // 销毁旧的横幅广告视图
            bannerView.destroy();
            bannerView = null;
        }

        // Extra key/value pairs sent along with the GDT banner request.
        Map<String, String> extraParam = new HashMap<>();

        extraParam.put("tag_b1", "value_b1");
        extraParam.put("tag_b2", "value_b2");

        // 初始化广点通横幅广告视图
        bannerView = new UnifiedBannerView(
                this,
                "YOUR_GDT_BANNER_POS_ID",
                new BannerAdListener(this, container),
                extraParam);

        // 将广告视图添加到容器中
        bannerContainer.addView(bannerView, createBannerLayoutParams());

        return bannerView;
    }

    public static void accessLoadBannerExpressAd(BaseActivity activity, FrameLayout layout) {
        activity.loadBannerExpressAd(layout);
    }

    public static TTRewardVideoAd setRewardVideoAd(BaseActivity activity, TTRewardVideoAd ad) {
        activity.rewardVideoAd = ad;
        return ad;
    }

    public static TTFullScreenVideoAd setFullScreenVideoAd(BaseActivity activity, TTFullScreenVideoAd ad) {
        activity.fullScreenVideoAd = ad;
        return ad;
    }

    public static void accessSetupExpressAdListeners(BaseActivity activity, TTNativeExpressAd ad, FrameLayout layout) {
        activity.setupExpressAdListeners(ad, layout);
    }

    /**
     * 显示加载对话框，并指定是否可取消
     */
    public void showCancelableLoadingDialog(boolean cancelable, boolean cancelOnTouchOutside) {
        // Does nothing when a loading dialog already exists; unlike showLoadingDialog it does not
        // check whether the activity is stopped.
        if (loadingDialog != null) {
            return;
        }

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.setMessage(getResources().getString(R.string.loading));
        loadingDialog.setIcon(R.drawable.app_icon);
        loadingDialog.setProgress(100);
        loadingDialog.setIndeterminate(false);
        // These two settings decide whether back and an outside tap can close the dialog;
        // dismissLoadingDialog clears the field in either case.
        loadingDialog.setCancelable(cancelable);
        loadingDialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        loadingDialog.show();
    }

    /**
     * 提示框
     *
     * @param context  当前的dialog所处的环境
     * @param text     需要进行提示的文本
     * @param listener 自定义的监听接口
     */
    public void showConfirmDialog(
            Context context,
            String text,
            DialogUtils.DialogCallback listener) {
        // Each call dismisses and replaces the stored dialog, so onDestroy cleans up the one left.
        if (customDialog != null && customDialog.isShowing()) {
            customDialog.dismiss();
        }
        // The dialog is built on the given context, while both button listeners get this activity
        // along with the caller's callback.
        customDialog = new CustomDialog(context, R.style.MyDialog);
        customDialog.setMessage(text);
        // Back and outside taps are both off, so only the two buttons can close this dialog.
        customDialog.setCancelable(false);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setYesButton("好的", new ConfirmDialogListener(this, listener));
        customDialog.setNoButton("取消", new CancelDialogListener(this, listener));
        customDialog.show();
    }

    /**
     * 展示广点通横幅广告
     */
    public void showBannerAd(FrameLayout bannerContainer) {
        if (!AppUtils.isAdEnabled()) { return; }
        // Ad-free time shows no banner; isAdEnabled above has just refreshed the flag.
        if (DataHelper.getInstance().isAdVip) { return; }

        // Stored so that loadGdtBannerAd adds the new banner view to this layout.
        this.bannerContainer = bannerContainer;

        // loadGdtBannerAd returns the new, unloaded view, and loadAD starts its request.
        loadGdtBannerAd(bannerContainer).loadAD();
    }

    private void loadFullScreenVideoAd(String codeId, int orientation) { // 穿山甲广告逻辑
        // Returns before the loading dialog is shown while the metrics are missing. adNative is
        // used without a null check, so onCreate must have run.
        if (displayMetrics == null) { return; }

        showLoadingDialog();

        // 创建TT广告请求类
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(displayMetrics.widthPixels, displayMetrics.heightPixels)
                .setOrientation(orientation) // 期望视频的播放方向
                .setAdCount(1)
                .build();

        // 加载全屏视频广告
        adNative.loadFullScreenVideoAd(adSlot, new TtFullScreenListener(this));
    }

    /**
     * Always passes enableFilter false, so the filter-word dialog branch of setupDislikeWithLayout
     * is never taken from here. accessSetupExpressAdListeners exposes this method outside the
     * class.
     */
    private void setupExpressAdListeners(
            TTNativeExpressAd ad,
            FrameLayout bannerContainer) { // 穿山甲广告逻辑

        // 给广告设置广告交互监听
        ad.setExpressInteractionListener(new ExpressInteractionCallback(this, bannerContainer));

        // 设置dislike回调，不使用过滤词对话框
        setupDislikeWithLayout(ad, false, bannerContainer);

        // 仅下载类广告设置下载监听
        if (ad.getInteractionType() != 4) { return; }

        ad.setDownloadListener(new ExpressDownloadCallback(this));
    }

    private void setupDislikeWithLayout(
            TTNativeExpressAd ad,
            boolean enableFilter,
            FrameLayout bannerContainer) { // 穿山甲广告逻辑

        // With filtering on, a dislike dialog is set only when the ad has at least one filter
        // word. A null or empty list sets neither a dialog nor a callback, because the method
        // returns in both cases.
        if (enableFilter) {
            // 使用自定义的过滤词dislike对话框
            List<FilterWord> words = ad.getFilterWords();

            if ((words != null) && (!words.isEmpty())) {
                FilterDislikeDialog dialog = new FilterDislikeDialog(this, words);

                dialog.setOnDislikeListener(new DislikeDialogCallback(this, bannerContainer));

                ad.setDislikeDialog(dialog);
            }

            return;
        }

        // Without filtering, a dislike callback is set that knows the banner container.
        ad.setDislikeCallback(this, new DislikeCallbackListener(this, bannerContainer));
    }

    /**
     * The expected width is the screen width in pixels and the height is 0. displayMetrics and
     * adNative must already be set, which onCreate does.
     */
    private void loadInteractionExpressAd(String codeId) { // 穿山甲广告逻辑
        // 创建AdSlot广告请求参数类
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(displayMetrics.widthPixels, 0.0f) //期望模板广告view的size
                .setImageAcceptedSize(640, 320)
                .build();

        // 请求插屏广告
        adNative.loadInteractionExpressAd(slot, new InteractionLoadListener(this));
    }

    /**
     * Same steps as setupExpressAdListeners but with no container; accessSetupInteractionListeners
     * exposes this method outside the class.
     */
    private void setupInteractionListeners(TTNativeExpressAd ad) { // 穿山甲广告逻辑
        // 设置插屏广告交互监听
        ad.setExpressInteractionListener(new ExpressInteractionListener(this));

        // 设置dislike回调，不使用过滤词对话框
        setupDislikeNoLayout(ad, false);

        // 仅下载类广告设置下载监听
        if (ad.getInteractionType() != 4) { return; }

        ad.setDownloadListener(new ExpressDownloadListener(this));
    }

    /**
     * Mirrors setupDislikeWithLayout: filtering with no filter words sets nothing, and without
     * filtering a plain dislike callback is set.
     */
    private void setupDislikeNoLayout(TTNativeExpressAd ad, boolean enableFilter) {
        if (enableFilter) {
            // 使用自定义的过滤词dislike对话框
            List<FilterWord> words = ad.getFilterWords();

            if ((words != null) && (!words.isEmpty())) {
                FilterDislikeDialog dialog = new FilterDislikeDialog(this, words);

                dialog.setOnDislikeListener(new DislikeDialogListener(this));

                ad.setDislikeDialog(dialog);
            }

            return;
        }

        ad.setDislikeCallback(this, new DislikeActionListener(this));
    }

    /**
     * The checks run in order and each one can end the method. Ad-free time (isAdVip) hides the
     * layout. Listed channels also hide it when the hide setting is on. The first twelve calls
     * show an in-house promotion. After that the method falls through to the network banner.
     */
    public void showPromoBanner(FrameLayout frameLayout) {
        if (DataHelper.getInstance().isAdVip) {
            frameLayout.setVisibility(View.GONE); // 隐藏广告布局
            return;
        }

        /** 指定渠道在需要隐藏广告时不展示 */
        boolean isSumsung = AppUtils.getMetaData("UMENG_CHANNEL").equals("sumsung");
        boolean isHuawei = AppUtils.getMetaData("UMENG_CHANNEL").equals("huawei");
        boolean isOppo = AppUtils.getMetaData("UMENG_CHANNEL").equals("oppo");
        boolean isAli = AppUtils.getMetaData("UMENG_CHANNEL").equals("ali");
        boolean isAnzhi = AppUtils.getMetaData("UMENG_CHANNEL").equals("anzhi");
        boolean isBaidu = AppUtils.getMetaData("UMENG_CHANNEL").equals("baidu");
        boolean isLianxiang = AppUtils.getMetaData("UMENG_CHANNEL").equals("lianxiang");
        boolean isTencent = AppUtils.getMetaData("UMENG_CHANNEL").equals("tencent");
        boolean isVivo = AppUtils.getMetaData("UMENG_CHANNEL").equals("vivo");
        boolean isXiaomi = AppUtils.getMetaData("UMENG_CHANNEL").equals("xiaomi");

        // A matching channel hides the layout only when the shared hide setting is on; other
        // channels go on to the promo or banner logic.
        if ((isSumsung || isHuawei || isOppo || isAli || isAnzhi || isBaidu || isLianxiang
                || isTencent || isVivo || isXiaomi)
                && DataHelper.getInstance().isNeedAdjustHideAdver()) {
            frameLayout.setVisibility(View.GONE); // 隐藏广告布局

            return;
        }

        // 前12次展示自家推广应用，之后展示广告
        if (DataHelper.getInstance().promoBannerCount < 12) {
            // These defaults are used as they stand by the third entry, which changes only the
            // package name.
            String packageName = "com.jucent.primary.zsd";

            String title = "初中帮";
            String content = "初中知识梳理状元心得名师指导";
            int iconID = R.drawable.logo_chuzhong;
            String url = null;

            boolean showXiaoShengChu = (DataHelper.getInstance().promoBannerCount == 0)
                    || (DataHelper.getInstance().promoBannerCount == 6);
            boolean showZhiShiDian = (DataHelper.getInstance().promoBannerCount == 1)
                    || (DataHelper.getInstance().promoBannerCount == 7);
            boolean showChuZhong = (DataHelper.getInstance().promoBannerCount == 2)
                    || (DataHelper.getInstance().promoBannerCount == 8);
            boolean showGaoZhong = (DataHelper.getInstance().promoBannerCount == 3)
                    || (DataHelper.getInstance().promoBannerCount == 9);
            boolean showShuXue = (DataHelper.getInstance().promoBannerCount == 4)
                    || (DataHelper.getInstance().promoBannerCount == 10);
            boolean showShiWu = (DataHelper.getInstance().promoBannerCount == 5)
                    || (DataHelper.getInstance().promoBannerCount == 11);

            if (showXiaoShengChu) {
                packageName = "cn.zcc.primary.exam";
                content = "五六年级小升初学生首选";
                title = "小升初试题练习";
                iconID = R.drawable.logo_xsc;
                url = null;
            } else if (showZhiShiDian) {
                content = "语文数学英语章节知识，习题巩固，精彩解析...";
                title = "小学知识点";
                iconID = R.drawable.logo_zsd;
                url = null;
            } else if (showChuZhong) {
                // This entry keeps the default title, text and icon and changes only the package
                // name.
                url = null;

                packageName = "com.junior.jucent";
            } else if (showGaoZhong) {
                content = "状元心得名师精讲";
                title = "高中帮";
                iconID = R.drawable.logo_gaozhong;
                url = null;

                packageName = "com.gaozhong.jucent";
            } else if (showShuXue) {
                content = "章节知识，习题巩固，可以挑战奥数题，还有精彩解析...";
                title = "小学数学拿高分";
                iconID = R.drawable.logo_shuxue;
                url = null;

                packageName = "cn.zcc.primarymath.mathcourse";
            } else if (showShiWu) {
                content = "关注食物安全，开始健康之旅！";
                title = "食物相克小知识";
                iconID = R.drawable.logo_shiwu;

                packageName = "com.jucent.gen.shiwu";
                // This is the only entry with a link; every other entry sets url to null.
                url = "http://appdetailh5.vivo.com.cn/detail/2817614?source=1";
            } else {
                content = "";
                title = "";
                packageName = "";
                url = null;
                iconID = 0;
            }

            // The layout and its inner promo row are made visible before they are filled, which
            // undoes an earlier GONE from this method.
            frameLayout.setVisibility(View.VISIBLE); // 显示广告布局

            LinearLayout bannerLayout = frameLayout.findViewById(R.id.banner_layout_game);
            bannerLayout.setVisibility(View.VISIBLE);

            TextView tvOpenButton = bannerLayout.findViewById(R.id.btn_open);
            tvOpenButton.setText("打开应用");

            ImageView ivLogo = bannerLayout.findViewById(R.id.logo);
            ivLogo.setImageResource(iconID);

            TextView tvTitle = bannerLayout.findViewById(R.id.tv_banner_title);
            tvTitle.setText(title);

            TextView tvContent = bannerLayout.findViewById(R.id.tv_banner_desc);
            tvContent.setText(content);

            // 关闭按钮
            bannerLayout.findViewById(R.id.btn_banner_close).setOnClickListener(
                    new BannerCloseListener(this, frameLayout));

            // 跳转到对应的推广APP
            bannerLayout.setOnClickListener(new BannerClickListener(this, title, packageName, url));

            // 如果此APP已安装则不显示推广内容，转而展示横幅广告
            if (AppUtils.isAppInstalled(packageName)) {
                frameLayout.setVisibility(View.GONE);

                bannerLayout.setVisibility(View.GONE); // 隐藏自定义推广
                showBannerAd(frameLayout);
            }

            // 增加计数
            DataHelper.getInstance().promoBannerCount = DataHelper.getInstance().promoBannerCount + 1;
        } else {
            // After the first twelve promos, the ad gate is checked before the banner;
            // showBannerAd checks it again along with the ad-free flag.
            if (!AppUtils.isAdEnabled()) { return; }

            showBannerAd(frameLayout);
        }
    }

    private int getVideoPlayPolicy(int autoPlayPolicy, Context context) { // 广点通广告逻辑
        // Maps the autoplay policy to a play policy: 1 gives 1, 2 gives 2, any other value except
        // 0 gives 0. Policy 0 gives 1 when Wi-Fi is connected and 2 otherwise, including when
        // Wi-Fi info is missing.
        if (autoPlayPolicy == 1) {
            return 1;
        } else if (autoPlayPolicy == 0) {
            ConnectivityManager manager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo info = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            if ((info == null) || (!info.isConnected())) {
                return 2;
            } else {
                return 1;
            }
        } else if (autoPlayPolicy == 2) {
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * 分享bitmap
     *
     * @param bitmap 图形的bitmap类型数据
     */
    public static void shareBitmap(Context context, String tips, Bitmap bitmap) {
        // Each call inserts the bitmap into the media store as a new image before sharing it.
        // Repeated shares add repeated images. A failed insert shares nothing.
        String imgPath = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, null, null);
        // insertImage returns null when the insert fails; a toast is shown and nothing is shared.
        if (imgPath == null) {
            Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // The returned string is parsed as a content URI and sent as the stream of an image share,
        // with tips as the chooser title.
        Uri imgUri = Uri.parse(imgPath);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, imgUri);
        context.startActivity(Intent.createChooser(shareIntent, tips));
    }

    private void showDefaultAd() {

    }

    private String getInterstitialSlotId() {
        // GDT slot id that createInterstitialAd reads for every new interstitial.
        return "YOUR_GDT_INTERSTITIAL_POS_ID";
    }

    /**
     * QQ分享结果回调，子类可重写
     */
    public void onShareResult(int flag) {
    }

    /**
     * 子类可重写
     */
    public void onAdEvent(int adEvent) {
    }

    /**
     * Runs on the main thread for each AdShowEvent delivered to this subscriber; the base body is
     * empty, so any handling comes from subclasses.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) // 在主线程中处理接收到的事件
    public void showAd(AdShowEvent adEvent) {
    }

    /**
     * An inner class, so each callback can call the activity's onShareResult: 5 on success, 6 on
     * error and 7 on cancel. Every outcome is also sent to analytics with LOG_TAG as the label.
     */
    private class QqShareListener implements IUiListener {
        @Override
        public void onCancel() {
            // 调用回调
            onShareResult(7);

            // 统计分享到QQ取消
            MobclickAgent.onEvent(BaseActivity.this,
                    "QQShareCancel",
                    LOG_TAG);
        }

        @Override
        public void onComplete(Object response) {
            // 分享计数少于3次时累加，并增加学币
            if (DataHelper.getInstance().getShareCount(AppUtils.getShareCountKey()) < 3) {
                DataHelper.getInstance().setShareCount(
                        AppUtils.getShareCountKey(),
                        DataHelper.getInstance().getShareCount(AppUtils.getShareCountKey()) + 1);

                DataHelper.getInstance().setXuebiTotal(DataHelper.getInstance().getXuebiTotal() + 1);
            }

            // 调用回调
            onShareResult(5);

            // 统计分享到QQ成功
            MobclickAgent.onEvent(
                    BaseActivity.this,
                    "QQShareOk",
                    LOG_TAG);

            // A success dialog is shown after the callback and analytics event, on every
            // successful share whether or not it was rewarded.
            DialogUtils.showMessageDialog(
                    BaseActivity.this,
                    getResources().getString(R.string.wenxin_tip),
                    "分享成功！", "好的",
                    new ShareSuccessListener(this));
        }

        @Override
        public void onError(UiError error) {
            // Errors are only logged, reported as result 6 and counted; UiError's details are not
            // read.
            LogUtil.e("app", "分享qq好友或qq空间失败");

            // 调用回调
            onShareResult(6);

            // 统计分享到QQ失败
            MobclickAgent.onEvent(BaseActivity.this,
                    "QQShareFail",
                    LOG_TAG);
        }
    }
}
