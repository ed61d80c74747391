/*
 * Shows the "mine" screen as an activity built on the fragment_mine layout. initViews looks up the
 * rows, sends most clicks to this class's onClick, and uses DataHelper flags and the UMENG_CHANNEL
 * meta-data to decide which rows are visible. onClick maps each row id to a target activity, an
 * update check or shareText. The back button and the contact row use their own listeners instead.
 */
package com.quasalin.jucent.foxue.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasalin.jucent.foxue.R;
import com.quasalin.jucent.foxue.about.RenwuDetailActivity;
import com.quasalin.jucent.foxue.about.UserAgreeActivity;
import com.quasalin.jucent.foxue.about.VipDetailActivity;
import com.quasalin.jucent.foxue.base.BaseActivity;
import com.quasalin.jucent.foxue.riji.activity.RiJiListActivity;
import com.quasalin.jucent.foxue.riji.activity.YiJianActivity;

import unnamed.AppUtils;
import unnamed.ContactClickListener;
import unnamed.DataHelper;
import unnamed.MainUtil;
import unnamed.MineBackClickListener;
import unnamed.UpdateCheckCallback;

public class MineActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = "MineFragment";
    /**
     * Kept as fields so initViews can change their visibility; divider is hidden together with
     * renwuLayout.
     */
    public View newVersionView, divider, newVersionLayout;
    public LinearLayout renwuLayout;

    /**
     * Clicks on ll_haoping and ll_new_version both end here; the result goes to an
     * UpdateCheckCallback that holds this activity.
     */
    private void checkUpdate() {
        MainUtil.checkUpdate(this,new UpdateCheckCallback(MineActivity.this));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_mine);
        setStatusBarBlueTheme();
        initViews();

    }

    private void initViews() {
        ImageView back = findViewById(R.id.btn_back);
        back.setOnClickListener(new MineBackClickListener(this));
        renwuLayout = findViewById(R.id.ll_renwu);
        renwuLayout.setOnClickListener(this);
        divider = findViewById(R.id.divider_1);
        newVersionLayout = findViewById(R.id.ll_new_version);
        newVersionLayout.setOnClickListener(this);
        newVersionView = findViewById(R.id.view_new_version);
        // hasNewVersion alone decides whether the new-version row and its marker are shown.
        if (DataHelper.getInstance().hasNewVersion){
            newVersionLayout.setVisibility(View.VISIBLE);
            newVersionView.setVisibility(View.VISIBLE);
        }else{
            newVersionLayout.setVisibility(View.GONE);
            newVersionView.setVisibility(View.GONE);
        }
        LinearLayout vip = findViewById(R.id.ll_vip);
        vip.setOnClickListener(this);
        findViewById(R.id.ll_riji).setOnClickListener(this);
        findViewById(R.id.ll_share).setOnClickListener(this);
        findViewById(R.id.ll_yinsi).setOnClickListener(this);
        findViewById(R.id.ll_haoping).setOnClickListener(this);
        findViewById(R.id.ll_yonghuxieyi).setOnClickListener(this);
        findViewById(R.id.ll_yijianfankui).setOnClickListener(this);
        TextView versionText = findViewById(R.id.tv_version);
        // The label is the version string resource followed directly by AppUtils.getVersionName,
        // with no separator added here.
        versionText.setText(getResources().getString(R.string.version)+AppUtils.getVersionName(this));
        findViewById(R.id.ll_contact_us).setOnClickListener(new ContactClickListener(MineActivity.this));

        // hideRenwuEntry hides the renwu entry together with the divider next to it.
        if(DataHelper.getInstance().hideRenwuEntry){
            renwuLayout.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
        // The vip row is hidden only when the channel is one of the eight listed values and
        // isNeedAdjustHideAdver is true. A listed channel with the flag false, or any unlisted
        // channel, shows it. getMetaData is called again for each comparison.
        if (AppUtils.getMetaData("UMENG_CHANNEL").equals("sumsung")
                ||AppUtils.getMetaData("UMENG_CHANNEL").equals("huawei")
                ||AppUtils.getMetaData("UMENG_CHANNEL").equals("vivo")
                ||AppUtils.getMetaData("UMENG_CHANNEL").equals("xiaomi")
                ||AppUtils.getMetaData("UMENG_CHANNEL").equals("oppo")
                ||AppUtils.getMetaData("UMENG_CHANNEL").equals("ali")
                ||AppUtils.getMetaData("UMENG_CHANNEL").equals("tencent")
                ||AppUtils.getMetaData("UMENG_CHANNEL").equals("google")){
            if(DataHelper.getInstance().isNeedAdjustHideAdver()){
                vip.setVisibility(View.GONE);
            }else{
                vip.setVisibility(View.VISIBLE);
            }
        }else{
            vip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // Ids not in this switch do nothing; btn_back and ll_contact_us never arrive here because
        // they have their own listeners.
        switch (view.getId()){
            case R.id.ll_haoping:
                checkUpdate();
                break;
            case R.id.ll_yinsi:
                // Opens the read-only privacy screen, which has its agree and disagree buttons
                // hidden.
                startActivity(new Intent(this,DisplayProtocolActivity.class));
                break;
            case R.id.ll_yonghuxieyi:
                startActivity(new Intent(this,UserAgreeActivity.class));
                break;
            case R.id.ll_yijianfankui:
                startActivity(new Intent(this, YiJianActivity.class));
                break;
            case R.id.ll_renwu:
                startActivity(new Intent(this, RenwuDetailActivity.class));
                break;
            case R.id.ll_riji:
                startActivity(new Intent(this, RiJiListActivity.class));
                break;
            case R.id.ll_vip:
                startActivity(new Intent(this, VipDetailActivity.class));
                break;
            case R.id.ll_new_version:
                checkUpdate();
                break;
            case R.id.ll_share:
                shareText();
                break;
        }
    }
}
