/*
 * Gates entry on the privacy agreement. When DataHelper reports isPrivateProtectEnsure, onCreate
 * forwards to GuideActivity and finishes. Otherwise it shows the welcome title and wires the
 * user-agreement link, the privacy link and the agree and disagree buttons to their listeners,
 * each holding this activity. Pause and resume report to MobclickAgent.
 */
package com.quasalin.jucent.foxue.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.umeng.analytics.MobclickAgent;
import com.quasalin.jucent.foxue.R;
import com.quasalin.jucent.foxue.base.utils.StatusBarUtil;
import com.quasalin.jucent.foxue.guide.GuideActivity;

import unnamed.AgreeClickListener;
import unnamed.DataHelper;
import unnamed.DisagreeClickListener;
import unnamed.MainUtil;
import unnamed.PrivacyClickListener;
import unnamed.UserAgreeClickListener;

public class PrivacyProtocolActivity extends AppCompatActivity {

    public static final String TAG = "PrivacyProtocolActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the check, so it is inflated even when the screen redirects at
        // once.
        setContentView(R.layout.activity_privacy_protocol);

        if (DataHelper.getInstance().isPrivateProtectEnsure()) {
            Intent intent = new Intent(this, GuideActivity.class);
            startActivity(intent);
            finish();
            // Returning here skips the status bar, the listeners and MainUtil.logEnterPage, so the
            // enter-page log is written only when the protocol is actually shown.
            return;
        }
        setStatusBar();

        ((TextView)findViewById(R.id.tv_title)).setText(getResources().getString(R.string.welcome));

        findViewById(R.id.tv_yonghu).setOnClickListener(new UserAgreeClickListener(PrivacyProtocolActivity.this));
        findViewById(R.id.tv_yinsi).setOnClickListener(new PrivacyClickListener(PrivacyProtocolActivity.this));
        findViewById(R.id.tv_agree).setOnClickListener(new AgreeClickListener(PrivacyProtocolActivity.this));
        findViewById(R.id.tv_disagree).setOnClickListener(new DisagreeClickListener(PrivacyProtocolActivity.this));
        MainUtil.logEnterPage(this,TAG);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(PrivacyProtocolActivity.this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(PrivacyProtocolActivity.this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    //屏蔽返回键
    @Override
    public void onBackPressed() {
        // Back does nothing, so this screen stays until a listener or the system closes it.
        return;
    }

    public void setStatusBar() {
        StatusBarUtil.setStatusBarMode(this, true);
        StatusBarUtil.setStatusBarColor(PrivacyProtocolActivity.this, getResources().getColor(R.color.blue_theme));
    }

}
