/*
 * Shows the privacy protocol as a read-only screen. onCreate inflates activity_display_protocol,
 * paints the status bar with blue_theme, sets the title from private_protal_title and hands the
 * back button to BackClickListener. The other lifecycle overrides only call the superclass.
 */
package com.quasalin.jucent.foxue.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quasalin.jucent.foxue.R;
import com.quasalin.jucent.foxue.base.utils.StatusBarUtil;

import unnamed.BackClickListener;

public class DisplayProtocolActivity extends AppCompatActivity {

    public static final String TAG = "PrivacyProtocolActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_protocol);
        setStatusBar();

        ((TextView)findViewById(R.id.tv_title)).setText(getResources().getString(R.string.private_protal_title));
        findViewById(R.id.btn_back).setOnClickListener(new BackClickListener(DisplayProtocolActivity.this));
        // The layout's agree and disagree buttons are removed with GONE, so this screen offers no
        // accept or decline choice, only the back button.
        findViewById(R.id.tv_agree).setVisibility(View.GONE);
        findViewById(R.id.tv_disagree).setVisibility(View.GONE);

    }
    @Override
    public void onDestroy() {
        super.onDestroy();

    }
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    public void setStatusBar() {
        StatusBarUtil.setStatusBarMode(this, true);
        StatusBarUtil.setStatusBarColor(DisplayProtocolActivity.this, getResources().getColor(R.color.blue_theme));
    }
}
