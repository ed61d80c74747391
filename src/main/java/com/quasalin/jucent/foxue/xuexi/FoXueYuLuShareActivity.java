/*
 * Shows a share screen with the passed-in title, a share button and a QR-code image view, plus an
 * optional banner ad, and sends every way of leaving through an ad check first. onCreate stamps
 * startTime, binds the views in initView, then shows the banner unless the channel check opts out.
 * Later, handleBackPressed uses the same channel check, the VIP flag, network state and elapsed
 * time to decide among finishing, a network dialog, a reward video, an interstitial and the splash
 * page. Ad callbacks and a 2222 activity result end the screen with finish. The interstitialTurn
 * flag lives on the DataHelper singleton, so every screen that reads it shares the alternation.
 */
package com.quasalin.jucent.foxue.xuexi;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.quasalin.jucent.foxue.R;
import com.quasalin.jucent.foxue.base.BaseActivity;
import com.quasalin.jucent.foxue.guide.PageSplashActivity;
import com.quasalin.jucent.foxue.riji.activity.RiJiListActivity;

import unnamed.AppUtils;
import unnamed.DataHelper;
import unnamed.DialogUtils;
import unnamed.ShareBackClickListener;
import unnamed.ShareButtonClickListener;
import unnamed.ShareNetworkErrorListener;

public class FoXueYuLuShareActivity extends BaseActivity {
    public static final String ACTIVITY_NAME = "XueXiTianDiActivity";
    public TextView shareButton;
    public FrameLayout bannerFrame;
    /**
     * Wall-clock milliseconds taken in onCreate; handleBackPressed subtracts it from the current
     * time in both its reward-video check and its early-exit check.
     */
    public long startTime;
    public ImageView qrCodeView;
    public TextView titleView;
    /**
     * Taken from the "fileName" intent extra; it is null if the extra is absent, and titleView
     * shows it.
     */
    public String fileName;

    /**
     * The static bridges give objects that hold this activity, such as the listeners built in
     * initView, access to private methods and fields; handleBack runs the same ad-gated exit as
     * the system back key.
     */
    public static void handleBack(FoXueYuLuShareActivity activity) {
        activity.handleBackPressed();
    }

    public static FrameLayout getBannerContainer(FoXueYuLuShareActivity activity) {
        return activity.bannerFrame;
    }

    public static TextView getShareButton(FoXueYuLuShareActivity activity) {
        return activity.shareButton;
    }

    public static ImageView getQrCodeView(FoXueYuLuShareActivity activity) {
        return activity.qrCodeView;
    }

    /**
     * Goes through the private captureBitmap, which returns whatever AppUtils.captureScreen yields
     * for this activity.
     */
    public static Bitmap takeScreenshot(FoXueYuLuShareActivity activity) {
        return activity.captureBitmap();
    }

    public static void close(FoXueYuLuShareActivity activity) {
        activity.exitActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yulu_share);
        super.setStatusBarOrange4();

        // Must be stamped before any back press, because handleBackPressed measures time on screen
        // from it.
        startTime = System.currentTimeMillis();

        // Must run before showBannerAd below, since it is what assigns bannerFrame.
        initView();

        // Because && binds tighter than ||, the banner shows when the channel metadata is outside
        // this fixed list or when isNeedAdjustHideAdver is false. It is skipped only when the
        // channel is listed and that flag is true.
        if (!AppUtils.getMetaData("UMENG_CHANNEL").equals("sumsung") &&  !AppUtils.getMetaData("UMENG_CHANNEL").equals("huawei")
                && !AppUtils.getMetaData("UMENG_CHANNEL").equals("oppo")
                && !AppUtils.getMetaData("UMENG_CHANNEL").equals("ali") && !AppUtils.getMetaData("UMENG_CHANNEL").equals("anzhi")
                && !AppUtils.getMetaData("UMENG_CHANNEL").equals("baidu")
                && !AppUtils.getMetaData("UMENG_CHANNEL").equals("lianxiang") && !AppUtils.getMetaData("UMENG_CHANNEL").equals("tencent")
                && !AppUtils.getMetaData("UMENG_CHANNEL").equals("vivo") && !AppUtils.getMetaData("UMENG_CHANNEL").equals("xiaomi") || !DataHelper.getInstance().isNeedAdjustHideAdver()) {
            super.showBannerAd(bannerFrame);
        }
    }

    public void initView() {
        bannerFrame = this.findViewById(R.id.banner_container);
        ImageView backButton = this.findViewById(R.id.btn_back);
        backButton.setOnClickListener(new ShareBackClickListener(this));

        fileName = getIntent().getStringExtra("fileName");
        titleView = this.findViewById(R.id.tv_text);
        titleView.setText(fileName);
        shareButton = this.findViewById(R.id.tv_share);
        qrCodeView = this.findViewById(R.id.img_erweima);
        shareButton.setOnClickListener(new ShareButtonClickListener(this));
    }

    @Override
    public void onAdEvent(int adEvent) {
        // Event 2 goes through exitFromResult, while CODE_FAILED and 3 call finish directly, so
        // all three close the screen. Any other code is ignored.
        switch (adEvent) {
            case 2:
                exitFromResult();
                break;
            case CODE_FAILED:
            case 3:
                exitActivity();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2222 closes the screen, and the request code is not checked, so any
        // activity started for result here can trigger it, including the splash page (request
        // 100).
        if (resultCode == 2222) {
            exitActivity();
        }
    }

    @Override
    public void onBackPressed() {
        handleBackPressed();
    }

    private void handleBackPressed() {
        // Same precedence as in onCreate. If the ad flow does not apply, the method falls through
        // to the plain finish at the bottom. Inside the flow, the checks run in order and the
        // first match decides.
        if (!AppUtils.getMetaData("UMENG_CHANNEL").equals("sumsung") && !AppUtils.getMetaData("UMENG_CHANNEL").equals("huawei")
                && !AppUtils.getMetaData("UMENG_CHANNEL").equals("oppo")
                && !AppUtils.getMetaData("UMENG_CHANNEL").equals("ali") && !AppUtils.getMetaData("UMENG_CHANNEL").equals("anzhi")
                && !AppUtils.getMetaData("UMENG_CHANNEL").equals("lianxiang") && !AppUtils.getMetaData("UMENG_CHANNEL").equals("tencent")
                && !AppUtils.getMetaData("UMENG_CHANNEL").equals("vivo") && !AppUtils.getMetaData("UMENG_CHANNEL").equals("xiaomi") || !DataHelper.getInstance().isNeedAdjustHideAdver()) {
            if (DataHelper.getInstance().isAdVip) {
                exitActivity();
                return;
            }
            // When offline, the screen shows a message dialog instead of leaving, and
            // ShareNetworkErrorListener handles what happens next.
            if (!AppUtils.isNetworkAvailable()) {
                DialogUtils.showMessageDialog(this, "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5\uff01",
                        new ShareNetworkErrorListener(this));
                return;
            }
            // Intervals are scaled by 1000 to milliseconds. Example: with a reward interval of 30,
            // the screen open 40 s and lastAdTime 50 s ago, both differences exceed 30000, so a
            // reward video plays. If the last ad was 20 s ago, control falls through.
            if (System.currentTimeMillis() - startTime > DataHelper.getInstance().getRewardAdInterval() * 1000
                    && System.currentTimeMillis() - DataHelper.getInstance().lastAdTime > DataHelper.getInstance().getRewardAdInterval() * 1000) {
                showRewardVideoAd();
                return;
            }
            // Example: with a splash interval of 20 and the screen open 10 s, 10000 < 20000, so
            // the screen finishes without an ad. At 25 s, the alternation below runs.
            if (System.currentTimeMillis() - startTime < DataHelper.getInstance().getSplashInterAdInterval() * 1000) {
                exitActivity();
                return;
            }
            // alternate between an interstitial ad and the splash page
            if (DataHelper.getInstance().interstitialTurn) {
                showInteractionAd();
                // Clearing the flag on the shared singleton makes the next qualifying back press,
                // on this or another screen that reads it, open the splash page instead.
                DataHelper.getInstance().interstitialTurn = false;
            } else {
                DataHelper.getInstance().interstitialTurn = true;
                // The splash page is started for result, so its 2222 result reaches
                // onActivityResult and closes this screen.
                startActivityForResult(new Intent(this, PageSplashActivity.class), 100);
            }
            return;
        }
        exitActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

        // The banner may already have been added in onCreate, so a VIP user has it hidden on every
        // resume.
        if (DataHelper.getInstance().isAdVip) {
            if (bannerFrame.getVisibility() == View.VISIBLE) {
                bannerFrame.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_button, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.action_add_note:
                startActivity(new Intent(FoXueYuLuShareActivity.this, RiJiListActivity.class));
                break;
            case R.id.action_fangda:
                // The menu title holds the toggle state. If it equals the enlarge string, the text
                // is set to 20sp and the title switches to the shrink string; otherwise the text
                // goes back to 16sp.
                if (item.getTitle().equals(getResources().getString(R.string.fangda_ziti))) {
                    titleView.setTextSize(20f);
                    item.setTitle(getResources().getString(R.string.suoxiao_ziti));
                } else {
                    titleView.setTextSize(16f);
                    item.setTitle(getResources().getString(R.string.fangda_ziti));
                }
                break;
            case R.id.action_share:
                // shareText is inherited from BaseActivity.
                shareText();
                break;
        }

        // Returns true for every item, including ids not handled above.
        return true;
    }

    private Bitmap captureBitmap() {
        return AppUtils.captureScreen(this);
    }

    private void exitFromResult() {
        exitActivity();
    }

    private void exitActivity() {
        // Every exit path in this class ends here.
        finish();
    }
}
