/*
 * Shows a user's paid VIP or ad-free state and lets non-VIP users earn ad-free time by watching
 * reward videos. Each finished video arrives as ad event 2. DataHelper.rewardForAdVip then picks
 * one of two outcomes: counting toward an ad-free grant, or unlocking ad removal for pages. Both
 * outcomes share DataHelper's watched-video counter and its configured target, and reset the
 * counter to 0 when the target is met. The text views and the button are fields filled in
 * initViews, which must run before any ad event updates them.
 */
package com.quasalin.jucent.foxue.about;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.quasalin.jucent.foxue.R;
import com.quasalin.jucent.foxue.base.BaseActivity;

import unnamed.AdVipAddedDialogListener;
import unnamed.AddVideoClickListener;
import unnamed.AppUtils;
import unnamed.DataHelper;
import unnamed.DialogUtils;
import unnamed.MainUtil;
import unnamed.RemoveAdsDialogListener;
import unnamed.VipBackClickListener;

public class VipDetailActivity extends BaseActivity {


    public static final String VIP_DETAIL_TAG = "VipDetailActivity";
    public TextView vipDaysText;
    public TextView vipTipText;
    public Button addVideoButton;
    public int watchCount = 0;
    public boolean vipActive;
    /**
     * Static entry point so listener classes outside this activity can start the reward video
     * through the private refreshView.
     */
    public static void refresh(VipDetailActivity vipDetailActivity){
        vipDetailActivity.refreshView();
    }
    private void refreshView(){
        showRewardVideoAd();
    }
    /**
     * Raises the stored counter and rereads it; example: target 3 and 2 watched gives 3, which
     * meets the target, resets the counter to 0 and grants one block of ad-free time. The >= check
     * also grants when the target has been lowered below the stored count.
     */
    private void onVideoWatched(){
        int alreadyNum = DataHelper.getInstance().getAlreadyVideoNum();
        DataHelper.getInstance().setAlreadyVideoNum(alreadyNum + 1);
        alreadyNum = DataHelper.getInstance().getAlreadyVideoNum();
        int totalNum = DataHelper.getInstance().getConfigTotalVideoNum();
        if (alreadyNum >= totalNum){
            DataHelper.getInstance().setAlreadyVideoNum(0);
            long startTimeStamp = DataHelper.getInstance().getAdVipStartTimeStamp();
            if (startTimeStamp == -1){
                Toast.makeText(this,"请检查为什么第一次获得adVIP没有保存起始时间",Toast.LENGTH_LONG).show();
            }
            // -1 marks that no grant has been recorded yet; the first grant stores count 1 and the
            // start time, and later grants only raise the count.
            int adVipCount = DataHelper.getInstance().getAdVipCount();
            if (adVipCount == -1){
                DataHelper.getInstance().recordAdVip(1);
                DataHelper.getInstance().setAdVipStartTimeStamp(System.currentTimeMillis());
            } else {
                DataHelper.getInstance().recordAdVip(adVipCount+1);
            }
            // The state refresh runs before the labels and dialog below read DataHelper's values.
            AppUtils.refreshAdVipState(false);
            addVideoButton.setText(MainUtil.getWatchVideoTip());
            vipDaysText.setText("剩余免广告时长" + DataHelper.getInstance().remainingAdFreeTime);
            DialogUtils.showMessageDialog(
                    VipDetailActivity.this,
                    "已为您增加" + DataHelper.getInstance().getAdVipTimeLong() + "小时免广告时长，\n您还可以继续增加免广告时长哦！",
                    new AdVipAddedDialogListener(this)
            );
        } else {
            // Below the target only the button text is rebuilt, so its tip follows the new count.
            addVideoButton.setText(MainUtil.getWatchVideoTip());
        }
    }
    /**
     * Records one unlocked entry keyed by the current time in milliseconds. It reads the watched
     * counter without changing it. When the target is met it resets the counter, clears the
     * entries and updates all three labels.
     */
    private void removePageAds(){
        DataHelper.getInstance().addUnlockedFile(System.currentTimeMillis() + "");
        int alreadyVideoNum = DataHelper.getInstance().getAlreadyVideoNum();
        int configTotalVideoNum = DataHelper.getInstance().getConfigTotalVideoNum();
        if (alreadyVideoNum >= configTotalVideoNum){
            MainUtil.onAdVipSuccess(VIP_DETAIL_TAG);
            DataHelper.getInstance().setAlreadyVideoNum(0);
            DataHelper.getInstance().clearUnlockedFiles();
            DialogUtils.showMessageDialog(
                    VipDetailActivity.this,
                    "已经成功移除页面广告！",
                    new RemoveAdsDialogListener(this)
            );
            vipDaysText.setText(MainUtil.getRemainingAdTip());
            addVideoButton.setText(MainUtil.getWatchVideoTip());
            vipTipText.setText(MainUtil.getAdVipTip());
        }
        // The button text is set on both paths, so it changes even when the target is not yet met.
        addVideoButton.setText(MainUtil.getWatchVideoTip());
    }

    @Override
    public void onAdEvent(int adEvent) {
        // Any other event code is ignored.
        if (adEvent == 2){
            if (DataHelper.getInstance().rewardForAdVip){
                onVideoWatched();
            } else {
                removePageAds();
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void initViews(){
        findViewById(R.id.btn_back).setOnClickListener(new VipBackClickListener(this));
        vipDaysText = findViewById(R.id.tv_vip_days);
        // For non-VIP users this text is replaced a few lines below with MainUtil's remaining-time
        // tip.
        vipDaysText.setText("免广告剩余天数：" + DataHelper.getInstance().remainingAdFreeDays);
        TextView vipDateText = findViewById(R.id.tv_vip_end_date);
        addVideoButton = findViewById(R.id.btn_add_video);
        // A VIP gets the end date and a hidden video button, so no click listener is attached in
        // that case.
        if (DataHelper.getInstance().isVip){
            vipDateText.setText("有效期至" + DataHelper.getInstance().vipEndDate);
            addVideoButton.setVisibility(View.GONE);
        }else{
            vipDateText.setVisibility(View.GONE);
            addVideoButton.setVisibility(View.VISIBLE);
            // The ad-free state is refreshed before the tips below are built.
            AppUtils.refreshAdVipState(false);
            vipDaysText.setText(MainUtil.getRemainingAdTip());
            addVideoButton.setText(MainUtil.getWatchVideoTip());
            addVideoButton.setOnClickListener(new AddVideoClickListener(this));
        }
        vipTipText = findViewById(R.id.tv_vip_tip);
        vipTipText.setText(MainUtil.getAdVipTip());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_detail);
        setStatusBarBlueBackground();
        initViews();
        MainUtil.logEnterPage(this,VIP_DETAIL_TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
