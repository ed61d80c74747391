/*
 * Shows the user agreement: sets a fixed title, renders the HTML string from AppConstants into a
 * text view as styled text, gives the back icon a listener and tints the status bar in the blue
 * theme color.
 */
package com.quasalin.jucent.foxue.about;

import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quasalin.jucent.foxue.R;
import com.quasalin.jucent.foxue.base.utils.StatusBarUtil;

import unnamed.AppConstants;
import unnamed.UserAgreeBackClickListener;

public class UserAgreeActivity extends AppCompatActivity {

    public static final String USER_AGREE_TAG = "UserAgreeActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agree);
        initStatusBar();
        TextView titleText = findViewById(R.id.tv_agree_name);
        titleText.setText(getString(R.string.yonghu_agree_title));
        ImageView backImg = findViewById(R.id.btn_back);
        backImg.setOnClickListener(new UserAgreeBackClickListener(this));
        TextView agreeText = findViewById(R.id.tv_content);
        // Html.fromHtml turns the tags into spans, so the formatting shows instead of raw markup.
        agreeText.setText(Html.fromHtml(AppConstants.VipConstants.userAgreementHtml));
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

    /**
     * Called from onCreate after setContentView; sets the status bar mode and fills the bar with
     * the blue_theme color.
     */
    public void initStatusBar() {
        StatusBarUtil.setStatusBarMode(this, true);
        StatusBarUtil.setStatusBarColor(this, this.getResources().getColor(R.color.blue_theme));
    }
}
