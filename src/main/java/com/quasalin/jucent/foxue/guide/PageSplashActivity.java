/*
 * Binds the layout it shares with MainSplashActivity, resets adShown and issues one splash
 * request, handing either PageTtSplashListener or PageGdtSplashListener this activity. The static
 * wrappers expose adShown, the TT load and finishWithResult to code holding the activity.
 * finishWithResult goes through logAndFinish, which writes a log line before setting the result.
 * Back and home keys are consumed throughout.
 */
package com.quasalin.jucent.foxue.guide;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.qq.e.ads.splash.SplashAD;
import com.quasalin.jucent.foxue.R;

import unnamed.AppUtils;
import unnamed.LogUtil;
import unnamed.PageGdtSplashListener;
import unnamed.PageTtSplashListener;
import unnamed.TtAdSdkHolder;

/**
 * Splash shown between pages. AppUtils.useTtSplashAd picks the TT loader or SplashAD, and
 * every exit finishes with result 2222.
 */
public class PageSplashActivity extends AppCompatActivity {

    public static final String TAG = "ExitSplashActivity";

    public ViewGroup splashContainer;
    public TextView skipView;
    public ImageView splashHolder;
    // Set after the first onResume; a later onResume finishes with a result
    public boolean active = false;
    public boolean stopped;
    public SplashAD splashAd;
    public Handler handler = new Handler(Looper.getMainLooper());

    public static final int AD_TIMEOUT = 2000;
    public static final String SKIP_AD_FORMAT = "点击跳过 %d";

    /**
     * Reset by startSplash; setAdShown is the only member that can set it to true.
     */
    public boolean adShown = false;

    public static boolean isAdShown(PageSplashActivity activity) {
        return activity.adShown;
    }

    public static void finishWithResult(PageSplashActivity activity) {
        activity.finishWithResult();
    }

    public static ViewGroup getSplashContainer(PageSplashActivity activity) {
        return activity.splashContainer;
    }

    public static TextView getSkipView(PageSplashActivity activity) {
        return activity.skipView;
    }

    public static String getPosId(PageSplashActivity activity) {
        return activity.getPosId();
    }

    public static ImageView getSplashHolder(PageSplashActivity activity) {
        return activity.splashHolder;
    }

    public static void loadTtSplashAd(PageSplashActivity activity) {
        activity.loadTtSplashAd();
    }

    public static boolean setAdShown(PageSplashActivity activity, boolean adShown) {
        activity.adShown = adShown;
        return adShown;
    }

    /**
     * Logs, then sets the result before finish so the starting activity receives it.
     */
    private void logAndFinish() {
        LogUtil.log("zkf", "051");
        setResult(2222);
        finish();
    }

    private void startSplash() {
        // Reset before choosing an SDK, so a value from an earlier run cannot carry into this
        // request.
        adShown = false;
        boolean useTtSplash = AppUtils.useTtSplashAd();

        // AppUtils.useTtSplashAd is read once per start, and only the chosen path issues a
        // request.
        if (useTtSplash) {
            // 穿山甲开屏
            loadTtSplashAd();
        } else {
            // 腾讯优量汇开屏
            showSplashAd(this, splashContainer, skipView, "YOUR_GDT_APP_ID", getPosId(), 0);
        }
    }

    /**
     * Hides skipView, which only showSplashAd shows, then requests a portrait 1080x1920 TT splash
     * with AD_TIMEOUT as timeout.
     */
    private void loadTtSplashAd() {
        skipView.setVisibility(View.GONE);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_TT_SPLASH_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        TTAdNative ttAdNative = TtAdSdkHolder.get().createAdNative(this);
        ttAdNative.loadSplashAd(adSlot, new PageTtSplashListener(this), AD_TIMEOUT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses MainSplashActivity's layout, so the same view ids must exist in it.
        setContentView(R.layout.activity_main_splash);
        splashContainer = findViewById(R.id.splash_container);
        skipView = findViewById(R.id.skip_view);
        splashHolder = findViewById(R.id.splash_holder);
        startSplash();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token clears every pending callback and message, so none runs after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            // Back and home are swallowed while the splash is shown
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        active = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        stopped = false;
        // onPause clears active, so this runs only if no onPause came since the last onResume or
        // other code set the public flag meanwhile.
        if (active) {
            finishWithResult();
        }
        active = true;
    }

    private String getPosId() {
        String posId = getIntent().getStringExtra("pos_id");

        // A null or empty pos_id extra falls back to the built-in id.
        if (TextUtils.isEmpty(posId)) {
            posId = "YOUR_GDT_POS_ID";
        }
        return posId;
    }

    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
    }

    public static void showSplashAd(
            PageSplashActivity host,
            Activity activity,
            ViewGroup adContainer,
            View skipContainer,
            String appId,
            String posId,
            int fetchDelay
    ) {
        host.showSplashAd(activity, adContainer, skipContainer, appId, posId, fetchDelay);
    }

    private void showSplashAd(
            final Activity activity,
            final ViewGroup adContainer,
            final View skipContainer,
            final String appId,
            final String posId,
            final int fetchDelay
    ) {

        // Shows skipView before the SplashAD request; fetchAndShowIn then loads the ad and renders
        // it into adContainer.
        skipView.setVisibility(View.VISIBLE);

        splashAd = new SplashAD(activity, skipContainer, posId, new PageGdtSplashListener(this), fetchDelay, null, null);

        splashAd.fetchAndShowIn(adContainer);
    }

    private void finishWithResult() {
        // The single exit path, so the log line in logAndFinish is written every time the screen
        // ends with a result.
        logAndFinish();
    }

}
