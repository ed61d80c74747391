/*
 * Shows a splash ad on an exit screen and reports whether the user chose to exit. onCreate binds
 * the views and starts a TT splash load through TtAdSdkHolder, and ExitTtSplashListener receives
 * the result. A second path, entered through the static fetchAndShowSplash, builds a SplashAD with
 * ExitGdtSplashListener. Both listeners get this activity, and the static wrappers expose its
 * private views, position id and exit-button enabling to code that holds it. clickExit finishes
 * with result 3002, and clickCancel finishes without setting a result.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.qq.e.ads.splash.SplashAD;
import com.quasalin.jucent.foxue.R;
import com.quasalin.jucent.foxue.base.AppContext;

import unnamed.ExitGdtSplashListener;
import unnamed.ExitTtSplashListener;
import unnamed.TtAdSdkHolder;

public class ExitSplashActivity extends AppCompatActivity {

    public static final String TAG = "SplashActivity";

    public ViewGroup splashContainer;
    public TextView skipView;
    public ImageView splashHolder;
    public Button exitButton;
    // Set after the first onResume; a later onResume enables the exit button
    public boolean active = false;
    public boolean stopped;
    public SplashAD splashAd;
    /**
     * Bound to the main looper, so posted tasks run on the UI thread; onDestroy drops everything
     * still queued.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public static final int AD_TIMEOUT = 2000;
    /**
     * Resolved when the class is first loaded, so AppContext.instance must already be set by then
     * or class initialization fails.
     */
    public static final String SKIP_AD_TEXT = AppContext.instance.getResources().getString(R.string.skip_ad);

    /**
     * Static pass-throughs like this let code holding the activity, such as the listeners built
     * with this, reach its views and private helpers.
     */
    public static ViewGroup getSplashContainer(ExitSplashActivity activity) {
        return activity.splashContainer;
    }

    public static TextView getSkipView(ExitSplashActivity activity) {
        return activity.skipView;
    }

    public static String getPosId(ExitSplashActivity activity) {
        return activity.getPosId();
    }

    public static ImageView getSplashHolder(ExitSplashActivity activity) {
        return activity.splashHolder;
    }

    public static void showExitButton(ExitSplashActivity activity) {
        activity.showExitButton();
    }

    public static String getSkipAdText() {
        return SKIP_AD_TEXT;
    }

    /**
     * Finishes without calling setResult, so the starting activity receives RESULT_CANCELED rather
     * than 3002.
     */
    public void clickCancel(View v) {
        finish();
    }

    /**
     * Result 3002 lets the caller of startActivityForResult tell an exit choice apart from a
     * cancel.
     */
    public void clickExit(View v) {
        setResult(3002);
        finish();
    }

    private void enableExitButton() {
        exitButton.setEnabled(true);
        exitButton.setTextColor(getResources().getColor(R.color.blueBanner));
    }

    private void startSplash() {
        loadTtSplashAd();
    }

    /**
     * Hides skipView, which only the SplashAD path shows. Then it requests a portrait 1080x1920
     * splash with deep links allowed and AD_TIMEOUT as the load timeout.
     */
    private void loadTtSplashAd() {
        skipView.setVisibility(View.GONE);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_TT_SPLASH_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        TTAdNative ttAdNative = TtAdSdkHolder.get().createAdNative(this);
        ttAdNative.loadSplashAd(adSlot, new ExitTtSplashListener(this), AD_TIMEOUT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before startSplash, because loadTtSplashAd touches skipView at once.
        setContentView(R.layout.activity_exit_splash);
        splashContainer = findViewById(R.id.splash_container);
        skipView = findViewById(R.id.skip_view);
        splashHolder = findViewById(R.id.splash_holder);
        exitButton = findViewById(R.id.btn_exit);

        startSplash();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, so nothing queued on handler
        // runs after destruction.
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
        // onPause clears active, so this branch runs only if no onPause came since the previous
        // onResume or other code set the public flag meanwhile. The first onResume only arms the
        // flag.
        if (active) {
            showExitButton();
        }
        active = true;
    }

    private String getPosId() {
        // A missing or empty pos_id extra falls back to the built-in id; TextUtils.isEmpty covers
        // both null and "".
        String posId = getIntent().getStringExtra("pos_id");

        if (TextUtils.isEmpty(posId)) {
            posId = "YOUR_GDT_POS_ID";
        }
        return posId;
    }

    private void showExitButton() {
        enableExitButton();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
    }

    public static void fetchAndShowSplash(
            ExitSplashActivity host,
            Activity activity,
            ViewGroup adContainer,
            View skipContainer,
            String appId,
            String posId,
            int fetchDelay
    ) {
        host.fetchAndShowSplash(activity, adContainer, skipContainer, appId, posId, fetchDelay);
    }

    private void fetchAndShowSplash(
            final Activity activity,
            final ViewGroup adContainer,
            final View skipContainer,
            final String appId,
            final String posId,
            final int fetchDelay
    ) {

        // Shows skipView, which loadTtSplashAd hides, before SplashAD takes over the skip area.
        skipView.setVisibility(View.VISIBLE);

        splashAd = new SplashAD(activity, skipContainer, posId, new ExitGdtSplashListener(this), fetchDelay, null, null);
        // fetchAndShowIn loads the ad and renders it into adContainer in one call.
        splashAd.fetchAndShowIn(adContainer);
    }

}
