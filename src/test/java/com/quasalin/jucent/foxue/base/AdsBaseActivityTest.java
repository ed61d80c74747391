/*
 * Exercises the ad and dialog code that every screen inherits from BaseActivity, on real screens.
 * Static switches on the SDK classes set up each test. noFill makes TT or GDT return no ad,
 * Tencent.answer picks the QQ share outcome, and the AppUtils turn flags pick which SDK serves the
 * next reward or interaction ad. fill() resets them to full fill before every test, and each test
 * drains the main looper so that posted SDK callbacks land before it asserts.
 */
package com.quasalin.jucent.foxue.base;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.managers.GDTAdSdk;
import com.quasalin.jucent.foxue.R;
import com.quasalin.jucent.foxue.about.RenwuDetailActivity;
import com.quasalin.jucent.foxue.about.VipDetailActivity;
import com.quasalin.jucent.foxue.pagelist.activity.FoXueZsListActivity;
import com.quasalin.jucent.foxue.xuexi.XueXiTianDiActivity;
import com.tencent.tauth.Tencent;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.CustomDialog;
import unnamed.DataHelper;
import unnamed.DialogUtils;
import unnamed.MainUtil;

/** Ads, promo banner, QQ share and dialogs of BaseActivity, on real screens. */
@RunWith(RobolectricTestRunner.class)
public class AdsBaseActivityTest {

    @Before
    public void fill() {
        TTAdManager.noFill = false;
        GDTAdSdk.noFill = false;
        Tencent.answer = "complete";
        // Both turn flags start true; tests that cover both SDKs set them on each pass.
        AppUtils.ttRewardTurn = AppUtils.ttInteractionTurn = true;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T open(Class<T> c) {
        // Every screen gets a fileName extra, and the looper is drained so that ad loads started
        // during setup have finished.
        T a = Robolectric.buildActivity(c, new Intent().putExtra("fileName", "t")).setup().get();
        idle();
        return a;
    }

    static boolean logged(String event) {
        // Ad events are seen through the MobclickAgent log tag, matched by the prefix "event "
        // followed by the event name.
        return ShadowLog.getLogsForTag("MobclickAgent").stream().anyMatch(l -> l.msg.startsWith("event " + event));
    }

    static void adFree() {
        // Sets a start time of now and one grant, then refreshes the state, which gives an active
        // ad-free period.
        DataHelper.getInstance().setAdVipStartTimeStamp(System.currentTimeMillis());
        DataHelper.getInstance().recordAdVip(1);
        AppUtils.refreshAdVipState(false);
    }

    @Test
    public void bannerShowsGdtBannerOnReceive() {
        XueXiTianDiActivity a = open(XueXiTianDiActivity.class);
        // The GDT banner view sits directly in the screen's banner frame.
        assertSame(a.bannerFrame, a.bannerView.getParent());
        assertEquals(View.VISIBLE, a.bannerFrame.getVisibility());
        assertTrue(logged("GDTBannerLoad") && logged("GDTBannerShow"));
    }

    @Test
    public void bannerWithoutAdTriesTtExpressOnce() {
        GDTAdSdk.noFill = true;
        XueXiTianDiActivity a = open(XueXiTianDiActivity.class);
        FrameLayout c = a.bannerFrame;
        // With GDT empty, a TT express ad was requested, and the frame holds it instead of a GDT
        // banner.
        assertNotNull(a.expressAd);
        assertEquals(View.VISIBLE, c.getVisibility());
        assertFalse(c.getChildAt(0) instanceof UnifiedBannerView);
        // A second call gives up rather than trying TT again, and hides the frame.
        a.showBannerAd(c);
        idle();
        assertEquals(View.GONE, c.getVisibility());
    }

    @Test
    public void noBannerWhileAdFreeButVideosStillPlay() {
        adFree();
        XueXiTianDiActivity a = open(XueXiTianDiActivity.class);
        // Ad-free time suppresses the banner, yet a reward video still starts loading, as the
        // loading dialog shows.
        assertNull(a.bannerView);
        a.showRewardVideoAd();
        assertNotNull(a.loadingDialog);
    }

    @Test
    public void promoBannerShowsOwnAppsThenOpensStore() {
        FoXueZsListActivity a = open(FoXueZsListActivity.class);
        FrameLayout c = a.bannerFrame;
        assertEquals("小升初试题练习", ((TextView) c.findViewById(R.id.tv_banner_title)).getText());
        assertEquals("打开应用", ((TextView) c.findViewById(R.id.btn_open)).getText());
        // The promo counter rises by one per banner shown; 1 here means this is the first.
        assertEquals(1, DataHelper.getInstance().promoBannerCount);
        c.findViewById(R.id.banner_layout_game).performClick();
        // A click opens the promoted app's store page through a market URI.
        assertEquals("market://details?id=cn.zcc.primary.exam",
                shadowOf(a).getNextStartedActivity().getDataString());
        assertTrue(logged("SelfBannerClick"));
        c.findViewById(R.id.btn_banner_close).performClick();
        // The close button hides the whole frame.
        assertEquals(View.GONE, c.getVisibility());
        // Setting the counter to 5 moves to another promoted app, whose click opens a web store
        // page.
        DataHelper.getInstance().promoBannerCount = 5;
        a.showPromoBanner(c);
        assertEquals("食物相克小知识", ((TextView) c.findViewById(R.id.tv_banner_title)).getText());
        c.findViewById(R.id.banner_layout_game).performClick();
        assertTrue(shadowOf(a).getNextStartedActivity().getDataString().startsWith("http://appdetailh5.vivo"));
    }

    @Test
    public void promoGivesWayToBannerAdWhenInstalledOrAfter12() {
        PackageInfo p = new PackageInfo();
        p.packageName = "cn.zcc.primary.exam";
        // Installing the promoted app makes the promo give way to a GDT banner in the same frame.
        shadowOf(AppContext.context.getPackageManager()).installPackage(p);
        FoXueZsListActivity a = open(FoXueZsListActivity.class);
        assertEquals(View.GONE, a.findViewById(R.id.banner_layout_game).getVisibility());
        assertSame(a.bannerFrame, a.bannerView.getParent());
        // With the count raised to 12, a fresh screen again shows the banner ad and not the promo.
        DataHelper.getInstance().promoBannerCount = 12;
        a = open(FoXueZsListActivity.class);
        assertEquals(View.GONE, a.findViewById(R.id.banner_layout_game).getVisibility());
        assertEquals(View.VISIBLE, a.bannerFrame.getVisibility());
        assertNotNull(a.bannerView);
    }

    @Test
    public void promoHiddenWhileAdFreeOrForListedChannelWithHideFlag() {
        // Starting ad-free time hides the promo frame entirely.
        MainUtil.onAdVipSuccess("test");
        assertEquals(View.GONE, open(FoXueZsListActivity.class).bannerFrame.getVisibility());
        DataHelper.getInstance().isAdVip = false;
        shadowOf(AppContext.context.getPackageManager()).getInternalMutablePackageInfo(AppContext.context.getPackageName())
                .applicationInfo.metaData.putString("UMENG_CHANNEL", "vivo");
        FoXueZsListActivity a = open(FoXueZsListActivity.class);
        assertEquals(View.GONE, a.bannerFrame.getVisibility());
        DataHelper.getInstance().setNeedAdjustHideAdver(false);
        a.showPromoBanner(a.bannerFrame);
        assertEquals(View.VISIBLE, a.bannerFrame.getVisibility());
    }

    @Test
    public void rewardVideoFromWatchButtonRewardsTheScreen() {
        // Runs once with TT serving the reward video and once with the other SDK.
        for (boolean tt : new boolean[] {true, false}) {
            AppUtils.ttRewardTurn = tt;
            DataHelper.getInstance().rewardForAdVip = true;
            VipDetailActivity a = open(VipDetailActivity.class);
            int before = DataHelper.getInstance().getAlreadyVideoNum();
            a.findViewById(R.id.btn_add_video).performClick();
            // The dialog is shown synchronously on the click and is gone once the looper has run
            // the whole video.
            assertTrue(a.loadingDialog.isShowing());
            idle();
            assertNull(a.loadingDialog);
            // Each completed video adds exactly one to the watched count, and the close consumes
            // the pending reward.
            assertEquals(before + 1, DataHelper.getInstance().getAlreadyVideoNum());
            assertFalse(a.rewardPending);
        }
    }

    @Test
    public void rewardOrInteractionAdWithoutAdFailsTheScreen() {
        // With both SDKs empty, two reward attempts and two interaction attempts must each clear
        // the dialog and finish the screen.
        TTAdManager.noFill = GDTAdSdk.noFill = true;
        for (int i = 0; i < 4; i++) {
            XueXiTianDiActivity a = open(XueXiTianDiActivity.class);
            if (i < 2) a.showRewardVideoAd(); else a.showInteractionAd();
            idle();
            assertNull(a.loadingDialog);
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void interactionAdCloseReachesScreen() {
        for (boolean tt : new boolean[] {true, false}) {
            AppUtils.ttInteractionTurn = tt;
            XueXiTianDiActivity a = open(XueXiTianDiActivity.class);
            a.showInteractionAd();
            idle();
            Dialog ad = ShadowDialog.getLatestDialog();
            // The shown ad is the latest dialog, and the screen finishes only after that dialog is
            // dismissed.
            assertTrue(ad.isShowing() && a.adDisplayed);
            assertFalse(a.isFinishing());
            ad.dismiss();
            idle();
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void fullScreenVideoClosesOrFailsTheScreen() {
        XueXiTianDiActivity a = open(XueXiTianDiActivity.class);
        // The dialog appears at once; after the looper runs, the closed video leaves the screen
        // finishing with the requesting flag and the dialog cleared.
        a.loadFullScreenVideo();
        assertNotNull(a.loadingDialog);
        idle();
        assertTrue(a.isFinishing() && !a.adRequesting && a.loadingDialog == null);
        // With TT empty, the failed load also finishes the screen.
        TTAdManager.noFill = true;
        a = open(XueXiTianDiActivity.class);
        a.loadFullScreenVideo();
        idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void qqShareRewardsUpToThreeSharesAndShowsSuccess() {
        XueXiTianDiActivity a = open(XueXiTianDiActivity.class);
        String key = AppUtils.getShareCountKey();
        // Starting from two shares today, the third raises the count to 3 and pays one xuebi.
        DataHelper.getInstance().setShareCount(key, 2);
        a.shareToQqFriend();
        idle();
        assertEquals(3, DataHelper.getInstance().getShareCount(key));
        assertEquals(1, DataHelper.getInstance().getXuebiTotal());
        assertTrue(ShadowDialog.getLatestDialog().isShowing() && logged("QQShareOk"));
        // A further share is not counted and pays nothing, which caps the reward at three shares.
        a.shareToQzone();
        idle();
        assertEquals(3, DataHelper.getInstance().getShareCount(key));
        assertEquals(1, DataHelper.getInstance().getXuebiTotal());
    }

    @Test
    public void qqShareCancelAndErrorChangeNothing() {
        XueXiTianDiActivity a = open(XueXiTianDiActivity.class);
        // Cancel and error are logged but change no total and open no dialog.
        Tencent.answer = "cancel";
        a.shareToQzone();
        idle();
        Tencent.answer = "error";
        a.shareToQqFriend();
        idle();
        assertTrue(logged("QQShareCancel") && logged("QQShareFail"));
        assertEquals(0, DataHelper.getInstance().getXuebiTotal());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void shareTextOpensChooserWithShareMessage() {
        RenwuDetailActivity a = open(RenwuDetailActivity.class);
        a.findViewById(R.id.rl_share).performClick();
        // The chooser wraps the real send intent in EXTRA_INTENT, and that intent carries the
        // share message as text.
        Intent sent = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(AppConstants.PromoConfig.shareMessage, sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void confirmDialogRunsCallbackAndCloses() {
        XueXiTianDiActivity a = open(XueXiTianDiActivity.class);
        StringBuilder said = new StringBuilder();
        DialogUtils.DialogCallback cb = new DialogUtils.DialogCallback() {
            public void onConfirm() { said.append("yes "); }
            public void onCancel() { said.append("no"); }
        };
        // Each pass opens a fresh dialog and clicks one button; either button closes it and calls
        // the matching callback, giving yes then no.
        for (int button : new int[] {R.id.dialog_yes, R.id.dialog_no}) {
            a.showConfirmDialog(a, "确定？", cb);
            CustomDialog d = a.customDialog;
            assertTrue(d.isShowing());
            d.findViewById(button).performClick();
            assertFalse(d.isShowing());
        }
        assertEquals("yes no", said.toString());
        // The no-network dialog is opened through the same customDialog field.
        a.showNoNetworkDialog();
        assertTrue(a.customDialog.isShowing());
    }

    @Test
    public void loadingDialogOnlyWhileVisibleAndOnce() {
        org.robolectric.android.controller.ActivityController<XueXiTianDiActivity> c =
                Robolectric.buildActivity(XueXiTianDiActivity.class).setup();
        XueXiTianDiActivity a = c.get();
        // Once the screen is stopped, showLoadingDialog creates nothing.
        c.pause().stop();
        a.showLoadingDialog();
        assertNull(a.loadingDialog);
        c.start();
        a.showLoadingDialog();
        Dialog first = a.loadingDialog;
        // A second request while one dialog is showing keeps the first dialog.
        a.showCancelableLoadingDialog(true, false);
        assertSame(first, a.loadingDialog);
        a.dismissLoadingDialog();
        assertFalse(first.isShowing());
        // After the dismissal the next call builds a new dialog, and the false first argument
        // makes it non-cancelable.
        a.showCancelableLoadingDialog(false, false);
        assertFalse(shadowOf(a.loadingDialog).isCancelable());
    }
}
