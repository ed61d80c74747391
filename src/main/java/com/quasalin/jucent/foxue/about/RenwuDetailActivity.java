/*
 * Runs a task page where the user signs in once a day or shares the app, and shows the xuebi total
 * kept in DataHelper. A tap on the sign-in row sets today's flag and counts the unbroken run of
 * set flags. A run of seven adds 10 to the total and clears all seven flags, so counting starts
 * again. All sign-in state lives in the DataHelper singleton under keys from AppUtils, so the
 * activity keeps no streak of its own between visits.
 */
package com.quasalin.jucent.foxue.about;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.quasalin.jucent.foxue.R;
import com.quasalin.jucent.foxue.base.BaseActivity;

import unnamed.AlreadySignedDialogListener;
import unnamed.AppUtils;
import unnamed.DataHelper;
import unnamed.DialogUtils;
import unnamed.MainUtil;
import unnamed.RenwuBackClickListener;
import unnamed.SignSuccessDialogListener;

/**
 * Sign-in and share task page. The daily sign-in streak is kept entirely in DataHelper flags.
 */
public class RenwuDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Page name passed to MainUtil.logEnterPage when the page opens.
     */
    public static final String RENWU_TAG = "RenwuDetailActivity";
    public TextView totalXuebiText;
    public FrameLayout bannerFrame;

    /**
     * Adds today's flag to the run from getSignedDays, so the range is 0 to 7; example: keys 1 to
     * 3 set and key 4 clear give 3, and with today's flag set the result is 4.
     */
    private int countSignedDays(){
        int totalCount = getSignedDays();
        boolean signedToday = DataHelper.getInstance().isQiandao(AppUtils.getTodayQiandaoKey());
        if (signedToday){
            totalCount++;
        }
        return totalCount;
    }
    /**
     * Clears today's key and keys 1 through 6, the same seven flags that countSignedDays reads, so
     * the next run counts from zero.
     */
    private void resetSignIn(){
        DataHelper.getInstance().setQiandao(AppUtils.getTodayQiandaoKey(),false);
        DataHelper.getInstance().setQiandao(AppUtils.getQiandaoKey(1),false);
        DataHelper.getInstance().setQiandao(AppUtils.getQiandaoKey(2),false);
        DataHelper.getInstance().setQiandao(AppUtils.getQiandaoKey(3),false);
        DataHelper.getInstance().setQiandao(AppUtils.getQiandaoKey(4),false);
        DataHelper.getInstance().setQiandao(AppUtils.getQiandaoKey(5),false);
        DataHelper.getInstance().setQiandao(AppUtils.getQiandaoKey(6),false);
    }

    private void shareApp(){
        shareText();
    }

    @Override
    public void onShareResult(int resultType) {

    }

    /**
     * Must run after setContentView. It also fills bannerFrame, which onCreate passes to
     * showPromoBanner afterwards. The total shown is read once, here.
     */
    private void initViews(){
        ImageView backImg = findViewById(R.id.btn_back);
        backImg.setOnClickListener(new RenwuBackClickListener(this));

        bannerFrame = findViewById(R.id.banner_container);

        totalXuebiText = findViewById(R.id.tv_xuebi_total);
        totalXuebiText.setText(String.valueOf(DataHelper.getInstance().getXuebiTotal()));
        findViewById(R.id.rl_qiandao).setOnClickListener(this);
        findViewById(R.id.rl_share).setOnClickListener(this);
    }

    /**
     * 0：还没签到，1：已经签到过1天
     */
    private int getSignedDays(){
        // Stops at the first clear flag, so a set key 5 after a clear key 3 is not counted;
        // example: keys 1 and 2 set and key 3 clear returns 2.
        boolean isQiandao1 = DataHelper.getInstance().isQiandao(AppUtils.getQiandaoKey(1));
        if (!isQiandao1) return 0;
        boolean isQiandao2 = DataHelper.getInstance().isQiandao(AppUtils.getQiandaoKey(2));
        if (!isQiandao2) return 1;
        boolean isQiandao3 = DataHelper.getInstance().isQiandao(AppUtils.getQiandaoKey(3));
        if (!isQiandao3) return 2;
        boolean isQiandao4 = DataHelper.getInstance().isQiandao(AppUtils.getQiandaoKey(4));
        if (!isQiandao4) return 3;
        boolean isQiandao5 = DataHelper.getInstance().isQiandao(AppUtils.getQiandaoKey(5));
        if (!isQiandao5) return 4;
        boolean isQiandao6 = DataHelper.getInstance().isQiandao(AppUtils.getQiandaoKey(6));
        if (!isQiandao6) return 5;
        return 6;
    }

    /**
     * A second tap on a day whose flag is already set only shows the already-signed dialog and
     * changes no flag or total.
     */
    private void signIn(){
        boolean todayIsQiandao = DataHelper.getInstance().isQiandao(AppUtils.getTodayQiandaoKey());
        if (todayIsQiandao){
            DialogUtils.showTipDialog(
                    RenwuDetailActivity.this,
                    getResources().getString(R.string.wenxin_tip),
                    getResources().getString(R.string.already_qiandao),
                    getResources().getString(R.string.haode),
                    new AlreadySignedDialogListener(this));
        } else {
            // Today's flag is set before counting so the run includes today; if it were counted
            // first the result would top out at 6 and the reward branch would never run.
            DataHelper.getInstance().setQiandao(AppUtils.getTodayQiandaoKey(),true);
            int totalCount = countSignedDays();
            //连续签到7天奖励10学币，并重新开始计数
            if (totalCount == 7){
                // Seven means today plus keys 1 to 6 are all set; the 10 is added to the stored
                // total, and resetSignIn then clears all seven flags, today's included.
                DataHelper.getInstance().setXuebiTotal(DataHelper.getInstance().getXuebiTotal() + 10);
                resetSignIn();
            }
            // The success dialog is shown whether or not the reward was given.
            DialogUtils.showTipDialog(
                    RenwuDetailActivity.this,
                    getResources().getString(R.string.wenxin_tip),
                    getResources().getString(R.string.qiandao_success),
                    getResources().getString(R.string.haode),
                    new SignSuccessDialogListener(this)
            );


        }
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling the superclass handler.
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only the sign-in and share rows register this listener; any other id matches no case and
        // does nothing.
        switch (v.getId()){
            case R.id.rl_qiandao:
                signIn();
                break;
            case R.id.rl_share:
                shareApp();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renwu_detail);
        setStatusBarBlueTheme();
        initViews();
        MainUtil.logEnterPage(this,RENWU_TAG);
        // Runs after initViews so bannerFrame has already been looked up; called earlier it would
        // receive null.
        showPromoBanner(bannerFrame);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume in onResume so the analytics agent sees each time the
        // page is shown and left.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
