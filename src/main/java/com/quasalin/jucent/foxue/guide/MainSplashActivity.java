/*
 * Shows a splash ad between screens and alternates between a TT splash (SplashAdCallback) and a
 * SplashAD (MainGdtSplashListener) on successive starts through the shared
 * DataHelper.gdtSplashTurn flag. startSplash also posts MainSplashTimeoutTask 16 seconds out on
 * the main handler as a backstop, and onDestroy cancels it. The listeners and the task are built
 * with this activity, and the static wrappers expose its stopped and adShown flags, TT loading and
 * finishWithResult to code that holds it.
 */
package com.quasalin.jucent.foxue.guide;

import android.app.Activity;
import android.content.pm.PackageManager;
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
import com.quasalin.jucent.foxue.base.AppContext;

import unnamed.DataHelper;
import unnamed.MainGdtSplashListener;
import unnamed.MainSplashTimeoutTask;
import unnamed.SplashAdCallback;
import unnamed.TtAdSdkHolder;

public class MainSplashActivity extends AppCompatActivity {

    public static final String TAG = "MainSplashActivity";

    public ViewGroup splashContainer;
    public TextView skipView;
    public ImageView splashHolder;
    // Set after the first onResume; a later onResume finishes with a result
    public boolean active = false;
    /**
     * Set by onStop and cleared by onResume; while it is true, fetchAndShowSplash issues no
     * request.
     */
    public boolean stopped;
    public SplashAD splashAd;
    public Handler handler = new Handler(Looper.getMainLooper());
    public int jumpDelayMs = 3000;
    /**
     * Reset to the current time when either ad request starts.
     */
    public long loadStartTime = 0;
    public static final int AD_TIMEOUT = 2000;
    public static final String SKIP_AD_TEXT = AppContext.instance.getResources().getString(R.string.skip_ad);
    public static final int FALLBACK_DELAY_MS = 4000;

    /**
     * Starts false; setAdShown lets outside code change it and isAdShown reads it back.
     */
    public boolean adShown = false;

    public static boolean isStopped(MainSplashActivity activity) {
        return activity.stopped;
    }

    public static void finishWithResult(MainSplashActivity activity) {
        activity.finishWithResult();
    }

    public static boolean isAdShown(MainSplashActivity activity) {
        return activity.adShown;
    }

    public static ViewGroup getSplashContainer(MainSplashActivity activity) {
        return activity.splashContainer;
    }

    public static TextView getSkipView(MainSplashActivity activity) {
        return activity.skipView;
    }

    public static String getPosId(MainSplashActivity activity) {
        return activity.getPosId();
    }

    public static ImageView getSplashHolder(MainSplashActivity activity) {
        return activity.splashHolder;
    }

    public static void loadTtSplashAd(MainSplashActivity activity) {
        activity.loadTtSplashAd();
    }

    /**
     * Returns the value just stored, so a caller can set and test it in one expression.
     */
    public static boolean setAdShown(MainSplashActivity activity, boolean adShown) {
        activity.adShown = adShown;
        return adShown;
    }

    /**
     * Requires the views from onCreate, since both ad paths use splashContainer and skipView at
     * once.
     */
    private void startSplash() {
        // 16 秒兜底任务
        handler.postDelayed(new MainSplashTimeoutTask(this), 16000L);

        // 腾讯优量汇与穿山甲轮流展示
        if (DataHelper.getInstance().gdtSplashTurn) {
            // The flag flips before the request, so the next start picks the other SDK even if
            // this one fails. For example, true now means SplashAD this time and TT next time.
            DataHelper.getInstance().gdtSplashTurn = false;
            // This activity and skipView are passed as host and skip container, with a fetchDelay
            // of 0.
            fetchAndShowSplash(this, splashContainer, skipView, "YOUR_GDT_APP_ID", getPosId(), 0);
        } else {
            DataHelper.getInstance().gdtSplashTurn = true;
            loadTtSplashAd();//穿山甲
        }
    }

    /**
     * Marks loadStartTime, hides skipView and requests a portrait 1080x1920 TT splash with
     * AD_TIMEOUT as timeout.
     */
    private void loadTtSplashAd() {
        loadStartTime = System.currentTimeMillis();
        skipView.setVisibility(View.GONE);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_TT_SPLASH_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        TTAdNative ttAdNative = TtAdSdkHolder.get().createAdNative(this);
        ttAdNative.loadSplashAd(adSlot, new SplashAdCallback(this), AD_TIMEOUT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_splash);
        splashContainer = findViewById(R.id.splash_container);
        skipView = findViewById(R.id.skip_view);
        splashHolder = findViewById(R.id.splash_holder);
        // Views are bound before startSplash because its first request uses them right away.
        startSplash();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending tasks, including the 16-second backstop. The handler is then nulled, so
        // nothing may post to it after destruction.
        handler.removeCallbacksAndMessages(null);
        handler = null;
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
        // onPause clears active, so this branch runs only if no onPause came since the last
        // onResume or other code set the public flag meanwhile; it ends the screen with result
        // 2222.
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

    public static void fetchAndShowSplash(
            MainSplashActivity host,
            Activity activity,
            ViewGroup adContainer,
            View skipContainer,
            String appId,
            String posId,
            int fetchDelay
    ) {
        host.fetchAndShowSplash(activity, adContainer, skipContainer, appId, posId, fetchDelay);
    }

    /**
     * An empty array passes because the loop never runs; a single PERMISSION_DENIED fails.
     */
    private boolean allPermissionsGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    private void fetchAndShowSplash(
            final Activity activity,
            final ViewGroup adContainer,
            final View skipContainer,
            final String appId,
            final String posId,
            final int fetchDelay
    ) {
        // 页面已进入 onStop，不再请求广告
        if (stopped) {
            return;
        }

        // Shows skipView, which loadTtSplashAd hides, before SplashAD takes over the skip area.
        skipView.setVisibility(View.VISIBLE);

        // 记录请求开始时间
        loadStartTime = System.currentTimeMillis();

        // 创建腾讯开屏广告
        splashAd = new SplashAD(activity, skipContainer, posId, new MainGdtSplashListener(this), fetchDelay, null, null);

        // 执行广告请求
        splashAd.fetchAndShowIn(adContainer);
    }

    private void finishWithResult() {
        // The result is set before finish so the starting activity receives it; onResume and the
        // static wrapper both end here.
        setResult(2222);
        finish();
    }

    public static String getSkipAdText() {
        return SKIP_AD_TEXT;
    }

}
