/*
 * Runs the launch screen. On API 23 and later it first asks for phone-state, storage and
 * coarse-location permissions. It then either schedules a delayed jump task or requests a TT
 * splash handled by GuideTtSplashListener; the branch depends on channel meta-data and DataHelper
 * flags. A denied permission sends the user to the app's settings page and finishes. Listeners and
 * jump tasks are built with this activity, and jumpToMain together with the active flag holds back
 * the start of MainActivity until the screen is in the foreground.
 */
package com.quasalin.jucent.foxue.guide;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.qq.e.ads.splash.SplashAD;
import com.quasalin.jucent.foxue.R;
import com.quasalin.jucent.foxue.base.AppContext;
import com.quasalin.jucent.foxue.main.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.DataHelper;
import unnamed.GuideChannelJumpTask;
import unnamed.GuideDelayedJumpTask;
import unnamed.GuideGdtSplashListener;
import unnamed.GuideTtSplashListener;
import unnamed.MainUtil;
import unnamed.TtAdSdkHolder;

public class GuideActivity extends AppCompatActivity {

    public static final String TAG = "SplashActivity";

    public ViewGroup splashContainer;
    public TextView skipView;
    public ImageView splashHolder;
    // Set after the first onResume; a later onResume jumps to the main page
    public boolean active = false;
    public boolean stopped;
    public SplashAD splashAd;
    /**
     * Delay used by both jump tasks when startSplash skips the ad.
     */
    public int jumpDelayMs = 2500;
    /**
     * Wall-clock time when the SplashAD request was sent; it stays 0 until fetchAndShowSplash
     * runs.
     */
    public long adRequestStartTime = 0;
    public Handler handler = new Handler(Looper.getMainLooper());

    public static final int AD_TIMEOUT = 2000;
    /**
     * Read at class load, so AppContext.instance must be set before this class is touched.
     */
    public static final String SKIP_AD_TEXT = AppContext.instance.getResources().getString(R.string.skip_ad);

    public static TextView getSkipView(GuideActivity activity) {
        return activity.skipView;
    }

    /**
     * Routes to the private jumpToMain, so code holding the activity can leave the splash through
     * the same active check.
     */
    public static void jumpToMain(GuideActivity activity) {
        activity.jumpToMain();
    }

    public static ViewGroup getSplashContainer(GuideActivity activity) {
        return activity.splashContainer;
    }

    public static String getPosId(GuideActivity activity) {
        return activity.getPosId();
    }

    public static ImageView getSplashHolder(GuideActivity activity) {
        return activity.splashHolder;
    }

    public static String getSkipAdText() {
        return SKIP_AD_TEXT;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void checkPermissions() {
        String readPhoneState = Manifest.permission.READ_PHONE_STATE;
        String writeExternalStorage = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        String coarseLocation = Manifest.permission.ACCESS_COARSE_LOCATION;

        // Only permissions not yet granted are requested. For example, if storage is already
        // granted, the list holds two entries and the dialog asks for two.
        List<String> permissionList = new ArrayList<>();
        if (checkSelfPermission(readPhoneState) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(readPhoneState);
        }
        if (checkSelfPermission(writeExternalStorage) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(writeExternalStorage);
        }
        if (checkSelfPermission(coarseLocation) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(coarseLocation);
        }

        if (permissionList.size() == 0) { // All permissions already granted
            startSplash();
        } else {
            String[] permissions = new String[permissionList.size()];
            permissionList.toArray(permissions);
            // Request code 1024 must match the check in onRequestPermissionsResult, otherwise the
            // result takes the denial path.
            requestPermissions(permissions, 1024);
        }
    }

    private void startSplash() {
        // X5 and AppUtils are initialized before the channel meta-data is read, whether
        // startSplash is reached directly or from the permission callback.
        MainUtil.initX5(null);
        AppUtils.init();

        // Exact, case-sensitive match against four channel names, and isNeedAdjustHideAdver must
        // also hold; each operand calls getMetaData again.
        if ((AppUtils.getMetaData("UMENG_CHANNEL").equals("sumsung")
                || AppUtils.getMetaData("UMENG_CHANNEL").equals("huawei")
                || AppUtils.getMetaData("UMENG_CHANNEL").equals("vivo")
                || AppUtils.getMetaData("UMENG_CHANNEL").equals("google")
        ) && DataHelper.getInstance().isNeedAdjustHideAdver()) {
            // Both ad-free branches wait jumpDelayMs (2500 ms) on the main handler, and onDestroy
            // cancels them if the activity dies first.
            handler.postDelayed(new GuideChannelJumpTask(this), jumpDelayMs);

        } else {

            if (DataHelper.getInstance().skipSplashAd) {
                handler.postDelayed(new GuideDelayedJumpTask(this), jumpDelayMs);

            } else {
                // Otherwise the TT ad's listener decides when the screen is left.
                loadTtSplashAd();
            }

        }

    }

    /**
     * Hides skipView, which only the SplashAD path shows, then requests a portrait 1080x1920
     * splash with deep links and AD_TIMEOUT as the timeout.
     */
    private void loadTtSplashAd() {
        skipView.setVisibility(View.GONE);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_TT_SPLASH_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        TTAdNative ttAdNative = TtAdSdkHolder.get().createAdNative(this);
        ttAdNative.loadSplashAd(adSlot, new GuideTtSplashListener(this), AD_TIMEOUT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        splashContainer = findViewById(R.id.splash_container);
        skipView = findViewById(R.id.skip_view);
        splashHolder = findViewById(R.id.splash_holder);
        Intent intent = getIntent();
        if (intent != null) {
            // The logo stays visible unless the caller passes need_app_logo=false; a missing extra
            // defaults to true.
            boolean needAppLogo = intent.getBooleanExtra("need_app_logo", true);
            if (!needAppLogo) {
                findViewById(R.id.app_logo).setVisibility(View.GONE);
            }
        }

        // Runtime permissions exist only from API 23, so older devices start the splash straight
        // away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermissions();
        } else {
            startSplash();
        }
    }

    /**
     * An empty grantResults array passes because the loop never runs; a single PERMISSION_DENIED
     * fails the whole check.
     */
    private boolean allPermissionsGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Example: phone state and location granted but storage denied fails the check. The user
        // then sees a tip and lands on the app details settings, and this activity finishes
        // without a splash. Any other request code goes the same way.
        if (requestCode == 1024 && allPermissionsGranted(grantResults)) {
            startSplash();
        } else {
            Toast.makeText(this, getResources().getString(R.string.no_quanxian_tip), Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package: URI points the settings screen at this app's own details page.
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        stopped = false;
        // Trace: onPause sets active false. A callback then calls jumpToMain, which only sets
        // active true. The return to the foreground arrives here with active true, and jumpToMain
        // now navigates.
        if (active) {
            jumpToMain();
        }
        active = true;
    }

    private void jumpToMain() {
        // While paused (active false), a jump only arms the flag for onResume. In the foreground
        // it opens MainActivity and finishes, so the splash is not left underneath.
        if (!active) {
            active = true;
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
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
            GuideActivity host,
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

        // Shows skipView, which loadTtSplashAd hides, before the SplashAD request.
        skipView.setVisibility(View.VISIBLE);

        // Taken before the SplashAD is built, so it marks the start of this request.
        adRequestStartTime = System.currentTimeMillis();

        splashAd = new SplashAD(activity, skipContainer, posId, new GuideGdtSplashListener(this), fetchDelay, null, null);
        splashAd.fetchAndShowIn(adContainer);
    }
}
