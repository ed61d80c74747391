/*
 * Sets the feedback layout and status bar, wires back and submit, and logs the page entry; Umeng
 * analytics is told of pause and resume. The submit button has its own listener, which reaches the
 * text box through the static getEditText.
 */
package com.quasalin.jucent.foxue.riji.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.quasalin.jucent.foxue.R;
import com.quasalin.jucent.foxue.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import unnamed.MainUtil;
import unnamed.YiJianSubmitClickListener;

/**
 * Feedback page: a text box and a submit button (YiJianSubmitClickListener).
 */
public class YiJianActivity extends BaseActivity implements View.OnClickListener {

    public static final String YIJIAN_TAG = "YiJianActivity";
    public EditText yijianEdit;

    /**
     * Returns null until initViews has assigned the box.
     */
    public static EditText getEditText(YiJianActivity yiJianActivity) {
        return yiJianActivity.yijianEdit;
    }

    private void initViews() {
        findViewById(R.id.btn_back).setOnClickListener(this);
        yijianEdit = findViewById(R.id.et_yijian);
        // Wired after yijianEdit is assigned, so the listener can read the box through getEditText
        // as soon as the button is clickable.
        findViewById(R.id.btn_submit).setOnClickListener(new YiJianSubmitClickListener(this));
    }

    @Override
    public void onClick(View v) {
        // Only back is routed here; submit clicks go to their own listener.
        if (v.getId() == R.id.btn_back) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key closes the screen the same way as the back button.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yijian);
        setStatusBarBlueTheme();
        initViews();
        MainUtil.logEnterPage(this, YIJIAN_TAG);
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
