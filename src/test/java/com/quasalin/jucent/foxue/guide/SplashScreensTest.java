/*
 * Drives each splash activity on Robolectric's paused main looper and advances fake time with
 * run(), reading the outcome from finishing state, result codes and started intents. @Before
 * resets the static noFill flags on both ad SDK classes and AppUtils.ttSplashTurn, so every test
 * starts with both networks filling. Tests then flip noFill to force load errors. The guide launch
 * tests also start StubFileServer, and @After stops it after every test.
 */
package com.quasalin.jucent.foxue.guide;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.qq.e.comm.managers.GDTAdSdk;
import com.quasalin.jucent.foxue.R;
import com.quasalin.jucent.foxue.main.activity.MainActivity;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import stubserver.StubFileServer;
import unnamed.AppUtils;
import unnamed.DataHelper;

/** The splash screens: launch, in-app, between pages and on exit. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreensTest {

    @Before
    public void fill() {
        TTAdManager.noFill = false;
        GDTAdSdk.noFill = false;
        // Tests that open two splashes in a row rely on the turn switching between opens. The
        // first open gets the network that adds a view to splashContainer; the second gets the one
        // with the countdown skip label.
        AppUtils.ttSplashTurn = true;
    }

    @After
    public void stopServer() {
        StubFileServer.stop();
    }

    static void run(long ms) {
        // idleFor moves the looper clock forward and runs every task due within that span in time
        // order, so delayed posts fire as they would on a device.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static <T extends Activity> T open(Class<T> c) {
        T a = Robolectric.buildActivity(c).setup().get();
        // Every open already uses 1100 ms of clock, and later run() calls count from there. For
        // example, the first main splash is still open at 1100 + 2000 = 3100 ms and has ended by
        // 3700 ms.
        run(1100);
        return a;
    }

    static void ended(Activity a, int result) {
        assertTrue(a.isFinishing());
        // The result code is whatever setResult stored before finish, read through the shadow.
        assertEquals(result, shadowOf(a).getResultCode());
    }

    @Test
    public void mainSplashTakesTurnsAndEndsWith2222() {
        MainSplashActivity tt = open(MainSplashActivity.class);
        assertEquals(1, tt.splashContainer.getChildCount());
        assertEquals(View.GONE, tt.skipView.getVisibility());
        run(2000);
        assertFalse(tt.isFinishing());
        run(600);
        ended(tt, 2222);
        MainSplashActivity gdt = open(MainSplashActivity.class);
        // The label counts down one step per second: 3 at open, 2 after another 1000 ms, and the
        // activity has ended 1500 ms after that.
        assertEquals("跳过 3", gdt.skipView.getText().toString());
        run(1000);
        assertEquals("跳过 2", gdt.skipView.getText().toString());
        run(1500);
        ended(gdt, 2222);
    }

    @Test
    public void mainSplashEndsOnSecondError() {
        TTAdManager.noFill = true;
        GDTAdSdk.noFill = true;
        // With both networks empty, the first error and then the second end the splash within
        // open's 1100 ms.
        ended(open(MainSplashActivity.class), 2222);
    }

    @Test
    public void mainSplashLeftWhileLoadingEndsAfter16s() {
        TTAdManager.noFill = true;
        ActivityController<MainSplashActivity> c = Robolectric.buildActivity(MainSplashActivity.class).setup();
        // Leaving the screen while the load is still pending keeps splashAd null. The timeout has
        // not fired at 1000 + 14500 = 15500 ms but has by 16100 ms.
        c.pause().stop();
        run(1000);
        assertNull(c.get().splashAd);
        run(14_500);
        assertFalse(c.get().isFinishing());
        run(600);
        ended(c.get(), 2222);
    }

    @Test
    public void pageSplashUsesNetworkByTurnAndEndsWith2222() {
        PageSplashActivity tt = open(PageSplashActivity.class);
        assertNull(tt.splashAd);
        run(3000);
        ended(tt, 2222);
        PageSplashActivity gdt = open(PageSplashActivity.class);
        assertEquals("点击跳过 3", gdt.skipView.getText().toString());
        run(3000);
        ended(gdt, 2222);
    }

    @Test
    public void pageSplashFallsBackOnceThenEnds() {
        TTAdManager.noFill = true;
        PageSplashActivity a = open(PageSplashActivity.class);
        // When the first network returns nothing, the page splash falls back to the second one:
        // splashAd is set and the holder stays invisible. With both empty, the next open ends at
        // once.
        assertNotNull(a.splashAd);
        assertEquals(View.INVISIBLE, a.splashHolder.getVisibility());
        GDTAdSdk.noFill = true;
        ended(open(PageSplashActivity.class), 2222);
    }

    @Test
    public void exitSplashEnablesExitWhenAdEnds() {
        ExitSplashActivity a = open(ExitSplashActivity.class);
        Button exit = a.findViewById(R.id.btn_exit);
        assertFalse(exit.isEnabled());
        a.findViewById(R.id.btn_cancel).performClick();
        // Cancel ends the screen with RESULT_CANCELED even while the ad is showing and exit is
        // still disabled.
        ended(a, Activity.RESULT_CANCELED);
        a = open(ExitSplashActivity.class);
        run(3000);
        exit = a.findViewById(R.id.btn_exit);
        assertTrue(exit.isEnabled());
        assertEquals(a.getColor(R.color.blueBanner), exit.getCurrentTextColor());
        exit.performClick();
        // Once the ad ends after 3 s, exit becomes enabled and turns blueBanner; pressing it ends
        // the screen with 3002.
        ended(a, 3002);
    }

    @Test
    public void exitSplashWithoutAnyAdEnablesExitAtOnce() {
        TTAdManager.noFill = true;
        GDTAdSdk.noFill = true;
        assertTrue(open(ExitSplashActivity.class).exitButton.isEnabled());
    }

    static GuideActivity launch() {
        StubFileServer.start();
        // Granting these permissions up front leaves GuideActivity nothing to request, so it goes
        // straight on to the splash.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION);
        return open(GuideActivity.class);
    }

    static void wentToMain(GuideActivity a) {
        assertTrue(a.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launchSplashShowsTtAdThenMain() {
        GuideActivity a = launch();
        assertEquals(1, a.splashContainer.getChildCount());
        assertNull(a.splashAd);
        run(3000);
        wentToMain(a);
    }

    @Test
    public void launchSplashFallsBackToGdtThenMain() {
        TTAdManager.noFill = true;
        GuideActivity a = launch();
        assertNotNull(a.splashAd);
        assertEquals(View.VISIBLE, a.skipView.getVisibility());
        run(3000);
        wentToMain(a);
    }

    @Test
    public void launchSplashSkipsAdWhenAskedOrForListedChannels() {
        // DataHelper is not reset in this class, so the flag is set back to false below before the
        // channel case runs.
        DataHelper.getInstance().skipSplashAd = true;
        GuideActivity a = launch();
        assertEquals(0, a.splashContainer.getChildCount());
        run(2500);
        wentToMain(a);
        DataHelper.getInstance().skipSplashAd = false;
        // Writing a listed channel into the app's metadata also leaves splashContainer empty and
        // goes to the main screen after 2500 ms.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(
                RuntimeEnvironment.getApplication().getPackageName()).applicationInfo.metaData.putString("UMENG_CHANNEL", "vivo");
        a = launch();
        assertEquals(0, a.splashContainer.getChildCount());
        run(2500);
        wentToMain(a);
    }
}
