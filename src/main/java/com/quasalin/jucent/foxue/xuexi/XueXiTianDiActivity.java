/*
 * Shows a text item chosen by two intent extras under a title, with a toolbar, an options menu for
 * notes, text size and sharing, and an optional banner ad. onCreate stamps startTime, builds the
 * view in initView, then shows the banner unless the channel check opts out. Leaving goes through
 * handleBackPressed, which uses the VIP flag, network state and elapsed times to pick among
 * finishing, a network dialog, a reward video, an interstitial and the splash page. Ad callbacks
 * and a 2222 activity result end the screen with finish. The interstitialTurn flag is kept on the
 * DataHelper singleton and shared with any other screen that flips it.
 */
package com.quasalin.jucent.foxue.xuexi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.umeng.analytics.MobclickAgent;
import com.quasalin.jucent.foxue.R;
import com.quasalin.jucent.foxue.base.BaseActivity;
import com.quasalin.jucent.foxue.guide.PageSplashActivity;
import com.quasalin.jucent.foxue.riji.activity.RiJiListActivity;

import unnamed.AppUtils;
import unnamed.DataHelper;
import unnamed.DialogUtils;
import unnamed.MainUtil;
import unnamed.XueXiBackClickListener;
import unnamed.XueXiNetworkErrorListener;

public class XueXiTianDiActivity extends BaseActivity {
    public static final String ACTIVITY_NAME = "XueXiTianDiActivity";

    public FrameLayout bannerFrame;
    /**
     * Set once in onCreate; handleBackPressed compares it against the reward and splash intervals.
     */
    public long startTime;
    public String fileName;
    public TextView contentView;
    public String contentText;
    public Toolbar toolbar;

    /**
     * Lets listener objects holding this activity, such as XueXiBackClickListener, run the private
     * ad-gated exit, the same one the back key uses.
     */
    public static void handleBack(XueXiTianDiActivity activity) {
        activity.handleBackPressed();
    }

    public static void close(XueXiTianDiActivity activity) {
        activity.exitActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xuexitiandi);
        super.setStatusBarYellow2();

        startTime = System.currentTimeMillis();

        // Assigns bannerFrame, so it has to precede showBannerAd below.
        initView();

        // With && binding tighter than ||, the banner shows unless the channel is in this list and
        // isNeedAdjustHideAdver is true.
        if (!AppUtils.getMetaData("UMENG_CHANNEL").equals("sumsung") && !AppUtils.getMetaData("UMENG_CHANNEL").equals("huawei")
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
        ImageView backButton = this.findViewById(R.id.img_back);
        backButton.setOnClickListener(new XueXiBackClickListener(this));

        fileName = getIntent().getStringExtra("fileName");

        toolbar = this.findViewById(R.id.toolbar);
        // setupToolbar is inherited from BaseActivity.
        setupToolbar(toolbar);
        TextView titleView = this.findViewById(R.id.tv_title);
        findViewById(R.id.action_fangda);
        titleView.setText(fileName);
        contentView = this.findViewById(R.id.tv_text);
        // Both extras default to -1 when missing and are passed unchanged to MainUtil.getMenuItem.
        // Its result is kept in contentText and displayed.
        contentText = MainUtil.getMenuItem(getIntent().getIntExtra("xuexiType", -1), getIntent().getIntExtra("contentIndex", -1));
        contentView.setText(contentText);
    }

    @Override
    public void onAdEvent(int adEvent) {
        // Codes 2, CODE_FAILED and 3 all finish the screen, 2 by way of exitFromResult. Other
        // codes leave it open.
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
        // Any started activity returning 2222, including the splash page launched below, closes
        // this screen.
        if (resultCode == 2222) {
            exitActivity();
        }
    }

    @Override
    public void onBackPressed() {
        handleBackPressed();
    }

    private void handleBackPressed() {
        // If the channel is listed and isNeedAdjustHideAdver is true, control drops to the plain
        // finish at the end. Otherwise the checks below run in order, and the first that matches
        // returns.
        if (!AppUtils.getMetaData("UMENG_CHANNEL").equals("sumsung") && !AppUtils.getMetaData("UMENG_CHANNEL").equals("huawei")
                && !AppUtils.getMetaData("UMENG_CHANNEL").equals("oppo")
                && !AppUtils.getMetaData("UMENG_CHANNEL").equals("ali") && !AppUtils.getMetaData("UMENG_CHANNEL").equals("anzhi")
                && !AppUtils.getMetaData("UMENG_CHANNEL").equals("lianxiang") && !AppUtils.getMetaData("UMENG_CHANNEL").equals("tencent")
                && !AppUtils.getMetaData("UMENG_CHANNEL").equals("vivo") && !AppUtils.getMetaData("UMENG_CHANNEL").equals("xiaomi") || !DataHelper.getInstance().isNeedAdjustHideAdver()) {
            if (DataHelper.getInstance().isAdVip) {
                exitActivity();
                return;
            }
            // With no network, a message dialog is shown and this screen stays open.
            // XueXiNetworkErrorListener decides the follow-up.
            if (!AppUtils.isNetworkAvailable()) {
                DialogUtils.showMessageDialog(this, "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5\uff01",
                        new XueXiNetworkErrorListener(this));
                return;
            }
            // Seconds are scaled to milliseconds. Example: with an interval of 60, a reward video
            // needs the screen open more than 60000 ms and lastAdTime more than 60000 ms in the
            // past.
            if (System.currentTimeMillis() - startTime > DataHelper.getInstance().getRewardAdInterval() * 1000
                    && System.currentTimeMillis() - DataHelper.getInstance().lastAdTime > DataHelper.getInstance().getRewardAdInterval() * 1000) {
                showRewardVideoAd();
                return;
            }
            // Example: with a splash interval of 15 and the screen open 5 s, 5000 < 15000, so the
            // screen finishes with no ad.
            if (System.currentTimeMillis() - startTime < DataHelper.getInstance().getSplashInterAdInterval() * 1000) {
                exitActivity();
                return;
            }
            // alternate between an interstitial ad and the splash page
            if (DataHelper.getInstance().interstitialTurn) {
                showInteractionAd();
                // Resetting the shared flag hands the next turn to the splash page.
                DataHelper.getInstance().interstitialTurn = false;
            } else {
                DataHelper.getInstance().interstitialTurn = true;
                // Request code 100; a 2222 result from the splash page finishes this screen in
                // onActivityResult.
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

        // The banner shown in onCreate is hidden on resume once the user is VIP.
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
                startActivity(new Intent(XueXiTianDiActivity.this, RiJiListActivity.class));
                break;
            case R.id.action_fangda:
                // The item title doubles as the state. The enlarge string sets the body to 20sp
                // and swaps in the shrink string; any other title resets the body to 16sp.
                if (item.getTitle().equals(getResources().getString(R.string.fangda_ziti))) {
                    contentView.setTextSize(20f);
                    item.setTitle(getResources().getString(R.string.suoxiao_ziti));
                } else {
                    contentView.setTextSize(16f);
                    item.setTitle(getResources().getString(R.string.fangda_ziti));
                }
                break;
            case R.id.action_share:
                // Inherited from BaseActivity.
                shareText();
                break;
        }

        // Reports every item as handled, even unmatched ids.
        return true;
    }

    private void exitFromResult() {
        exitActivity();
    }

    private void exitActivity() {
        // Every exit path here ends in finish.
        finish();
    }
}
