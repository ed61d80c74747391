/*
 * Checks the main screen's tab host, view pager and fragments, plus the standalone settings
 * screen, by clicking rows and reading the intents, toasts and dialogs they produce. The shadows
 * registered in @Config let the real TabHost put its tabs into the TabWidget. Each test clears
 * DataHelper.instance and starts StubFileServer, which @After stops, so startup network work has a
 * server to reach. channel() writes the app's channel metadata and must run before the activity is
 * set up. waitFor() sleeps for real time because some results arrive from a background thread.
 */
package com.quasalin.jucent.foxue.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import com.quasalin.jucent.foxue.R;
import com.quasalin.jucent.foxue.about.RenwuDetailActivity;
import com.quasalin.jucent.foxue.about.UserAgreeActivity;
import com.quasalin.jucent.foxue.about.VipDetailActivity;
import com.quasalin.jucent.foxue.guide.ExitSplashActivity;
import com.quasalin.jucent.foxue.main.activity.DisplayProtocolActivity;
import com.quasalin.jucent.foxue.main.activity.MainActivity;
import com.quasalin.jucent.foxue.main.activity.MineActivity;
import com.quasalin.jucent.foxue.office.OfficeActivity;
import com.quasalin.jucent.foxue.pagelist.activity.*;
import com.quasalin.jucent.foxue.riji.activity.RiJiListActivity;
import com.quasalin.jucent.foxue.riji.activity.YiJianActivity;
import com.quasalin.jucent.foxue.tasbilh.activity.TasbilhActivity;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewGroup;
import stubserver.StubFileServer;
import unnamed.DataHelper;
import unnamed.MainUtil;

/** Main screen with its tabs, and the settings page (tab and own screen). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MainScreenTest.RealTabHost.class, MainScreenTest.RealTabSpec.class})
public class MainScreenTest {

    /** Robolectric's own TabHost shadows keep tabs out of the TabWidget; these run the real TabHost. */
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    @Before
    public void newProcess() {
        // Clearing the cached singleton gives each test fresh flags such as isAdVip and
        // hasNewVersion.
        DataHelper.instance = null;
        StubFileServer.start();
    }

    @After
    public void stopServer() {
        StubFileServer.stop();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the background update check answer on the main thread. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Waits up to 250 × 20 ms = 5 s of real time and idles the main looper after each sleep,
        // so results posted from the background thread get to run. The assert after the loop fails
        // if the condition never held.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static void channel(String name) throws Exception {
        // MainActivity reads this metadata value during setup, so changing it afterwards has no
        // effect on that activity.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .applicationInfo.metaData.putString("UMENG_CHANNEL", name);
    }

    static void clickOpens(Activity host, View row, Class<?> target, String key, String value) {
        row.performClick();
        // Popping the intent here means consecutive clickOpens calls each check only the screen
        // their own row started.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(target.getName(), next.getComponent().getClassName());
        // A null key skips the extra check, for screens opened without one.
        if (key != null) assertEquals(value, next.getStringExtra(key));
    }

    @Test
    public void tabsAndPagerFollowEachOther() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        TabWidget tabs = main.tabHost.getTabWidget();
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(main.tabTitles[i], ((TextView) tabs.getChildTabViewAt(i).findViewById(R.id.tab_text)).getText());
            assertNotNull(((android.widget.ImageView) tabs.getChildTabViewAt(i).findViewById(R.id.tab_img)).getDrawable());
        }
        // Clicking a tab moves the pager to that page. The selected tab gets the tabBackground
        // colour and unselected tab text turns grayBlack.
        tabs.getChildTabViewAt(2).performClick();
        idle();
        assertEquals(2, main.viewPager.getCurrentItem());
        assertEquals(main.getColor(R.color.tabBackground),
                ((ColorDrawable) tabs.getChildTabViewAt(2).getBackground()).getColor());
        assertEquals(main.getColor(R.color.grayBlack),
                ((TextView) tabs.getChildTabViewAt(0).findViewById(R.id.tab_text)).getCurrentTextColor());
        // Paging the other way selects the matching tab and sets currentTab to its title.
        main.viewPager.setCurrentItem(3);
        idle();
        assertEquals(3, main.tabHost.getCurrentTab());
        assertEquals(main.tabTitles[3], main.currentTab);
    }

    @Test
    public void startProgressFollowsUpdateAndCloses() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The test keeps its own reference to the startup progress dialog, because
        // main.progressDialog is nulled once the dialog closes.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        waitFor(() -> main.progressDialog == null);
        assertFalse(dialog.isShowing());
        // By the time it closes, the dialog has been driven to 100 and the update check has set
        // hasNewVersion.
        assertEquals("联网加载中，请勿退出应用...100%", shadowOf(dialog).getMessage().toString());
        assertEquals(100, dialog.getProgress());
        assertTrue(DataHelper.getInstance().hasNewVersion);
    }

    @Test
    public void backWhileAdFreeAsksForSecondPressWithinTwoSeconds() {
        DataHelper.getInstance().isAdVip = true;
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // An ad-free user's first back press shows the press-again toast and sets exitPressed.
        // 2000 ms later the flag clears and nothing has been started.
        main.onBackPressed();
        assertEquals(main.getString(R.string.once_more_exit), ShadowToast.getTextOfLatestToast());
        assertTrue(main.exitPressed);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(main.exitPressed);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void backOnListedChannelWithHideFlagAsksForSecondPress() throws Exception {
        // A listed channel also takes the press-again path, even without the ad-free flag.
        channel("huawei");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.onBackPressed();
        assertEquals(main.getString(R.string.once_more_exit), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOtherwiseOpensExitScreen() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // In every other case there is no toast, and ExitSplashActivity starts for a result with
        // request code 2001.
        main.onBackPressed();
        assertNull(ShadowToast.getTextOfLatestToast());
        ShadowActivity.IntentForResult exit = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ExitSplashActivity.class.getName(), exit.intent.getComponent().getClassName());
        assertEquals(2001, exit.requestCode);
    }

    @Test
    public void tabRowsOpenTheirScreens() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        View home = main.homeFragment.getView();
        clickOpens(main, home.findViewById(R.id.ll_zs), FoXueZsListActivity.class, "title", main.getString(R.string.title_zs));
        clickOpens(main, home.findViewById(R.id.ll_famen), FoXueFaMenListActivity.class, "title", main.getString(R.string.title_famen));
        clickOpens(main, home.findViewById(R.id.ll_mingci), MingCiChanYuListActivity.class, "title", main.getString(R.string.title_mingci));
        clickOpens(main, home.findViewById(R.id.ll_yulu), FoXueYuLuActivity.class, "title", main.getString(R.string.title_yulu));
        // The sutra list is on page 2. It has one row per name from MainUtil.getSutraNames, and
        // each row opens OfficeActivity with that name as the fileName extra.
        main.viewPager.setCurrentItem(2);
        idle();
        android.view.ViewGroup sutras = main.topicFragment.getView().findViewById(R.id.ll_sutras);
        List<String> names = MainUtil.getSutraNames();
        assertEquals(names.size(), sutras.getChildCount());
        for (int i = 0; i < names.size(); i++) {
            clickOpens(main, sutras.getChildAt(i), OfficeActivity.class, "fileName", names.get(i));
        }
        clickOpens(main, main.homeworkFragment.getView().findViewById(R.id.ll_tasbilh), TasbilhActivity.class, null, null);
    }

    @Test
    public void settingsTabRowsOpenTheirScreens() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.viewPager.setCurrentItem(3);
        idle();
        View mine = main.mineFragment.getView();
        clickOpens(main, mine.findViewById(R.id.ll_vip), VipDetailActivity.class, null, null);
        clickOpens(main, mine.findViewById(R.id.ll_renwu), RenwuDetailActivity.class, null, null);
        clickOpens(main, mine.findViewById(R.id.ll_riji), RiJiListActivity.class, null, null);
        clickOpens(main, mine.findViewById(R.id.ll_yinsi), DisplayProtocolActivity.class, null, null);
        clickOpens(main, mine.findViewById(R.id.ll_yonghuxieyi), UserAgreeActivity.class, null, null);
        clickOpens(main, mine.findViewById(R.id.ll_yijianfankui), YiJianActivity.class, null, null);
        // Share starts a chooser, the rating row starts an ACTION_VIEW intent, and contact shows a
        // dialog with contact_text as its message.
        mine.findViewById(R.id.ll_share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
        mine.findViewById(R.id.ll_haoping).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
        mine.findViewById(R.id.ll_contact_us).performClick();
        assertEquals(main.getString(R.string.contact_text), ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.message)).getText().toString());
        // The version label is the version string resource followed by the installed version name,
        // expected here as 1.0.
        assertEquals(main.getString(R.string.version) + "1.0",
                ((TextView) mine.findViewById(R.id.tv_version)).getText().toString());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_haoping).getVisibility());
    }

    @Test
    public void settingsTabHidesVipAndRatingOnListedChannel() throws Exception {
        // On this listed channel, the settings tab hides both the VIP row and the rating row.
        channel("xiaomi");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.viewPager.setCurrentItem(3);
        idle();
        View mine = main.mineFragment.getView();
        assertEquals(View.GONE, mine.findViewById(R.id.ll_vip).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.ll_haoping).getVisibility());
    }

    @Test
    public void settingsScreenChecksUpdateBeforeStorePage() throws Exception {
        DataHelper.getInstance().hasNewVersion = true;
        MineActivity mine = Robolectric.setupActivity(MineActivity.class);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.view_new_version).getVisibility());
        // The new-version row starts nothing at once; the ACTION_VIEW store intent appears only
        // after the background check answers.
        mine.findViewById(R.id.ll_new_version).performClick();
        assertNull(shadowOf(mine).getNextStartedActivity());
        waitFor(() -> shadowOf(mine).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_VIEW, shadowOf(mine).getNextStartedActivity().getAction());
        mine.findViewById(R.id.ll_contact_us).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        mine.findViewById(R.id.ll_vip).performClick();
        assertEquals(VipDetailActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        mine.findViewById(R.id.btn_back).performClick();
        assertTrue(mine.isFinishing());
    }

    @Test
    public void settingsScreenSaysLatestWhenNoNewerVersion() throws Exception {
        // Raising the installed versionCode to 9 makes the installed version count as current, so
        // the new-version row stays hidden. The rating row then shows the latest_version toast
        // instead of opening anything.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 9;
        MineActivity mine = Robolectric.setupActivity(MineActivity.class);
        assertEquals(View.GONE, mine.findViewById(R.id.ll_new_version).getVisibility());
        mine.findViewById(R.id.ll_haoping).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(mine.getString(R.string.latest_version), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(mine).getNextStartedActivity());
    }
}
