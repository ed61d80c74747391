/*
 * Runs the app's remote fetches against StubFileServer, which is started in each test and stopped
 * in tearDown. It then checks what DataHelper, the version file and posted BannerMessage events
 * hold afterwards. The work runs off the main thread, so until polls a condition while idling the
 * main looper. One test sets the stubserver.root property to an empty directory so that the
 * downloads fail, and tearDown clears the property for later tests.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.quasalin.jucent.foxue.base.AppContext;
import com.quasalin.jucent.foxue.guide.GuideActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubFileServer;

@RunWith(RobolectricTestRunner.class)
public class CoreRemoteTest {
    final DataHelper dh = DataHelper.getInstance();
    BannerMessage banner;
    boolean ended, endedWith;
    int lastProgress = -1;

    @Subscribe
    public void onBanner(BannerMessage message) {
        banner = message;
    }

    /**
     * Records the last progress value and how the update check ended. ended is the flag that until
     * waits for.
     */
    final ResultListener listener = new ResultListener() {
        public void onProgress(int progress) { lastProgress = progress; }
        public void onResult(boolean success) { ended = true; endedWith = success; }
    };

    /**
     * Polls up to 500 times, 10 ms apart, which is about five seconds, idling the main looper each
     * round so that posted results land. The final call fails the test if the condition never
     * held.
     */
    static void until(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.call());
    }

    File versionFile() {
        return new File(StoragePaths.getBasePath(), "app_version.json");
    }

    @After
    public void tearDown() {
        StubFileServer.stop();
        System.clearProperty("stubserver.root");
    }

    @Test
    public void launchScreenFetchesConfigAndVersionFromTheServer() throws Exception {
        StubFileServer.start();
        ActivityManager.getInstance().register(this);
        shadowOf(AppContext.instance).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION);
        Robolectric.buildActivity(GuideActivity.class).setup();
        // Waits for all three results, since the banner, the version check and the config each
        // arrive separately.
        until(() -> banner != null && dh.hasNewVersion && dh.adRevenueOptimizeEnabled);
        assertEquals("公告 001", banner.message);
        assertTrue(banner.clickable);
        assertEquals(2, dh.getConfigTotalVideoNum());
        assertTrue(dh.isHuaweiFoxuehiAd());
        assertFalse(dh.isOppoFoxuehiAd());
        assertTrue(versionFile().isFile());
        assertTrue(new File(AppConstants.CachePaths.externalPrimaryCacheDir).isDirectory());
    }

    @Test
    public void updateCheckReportsProgressAndEnd() throws Exception {
        StubFileServer.start();
        MainUtil.checkUpdate(AppContext.context, listener);
        until(() -> ended);
        assertTrue(endedWith);
        assertEquals(100, lastProgress);
        assertTrue(dh.hasNewVersion);
    }

    @Test
    public void failedDownloadLeavesEverythingAsItWas() throws Exception {
        System.setProperty("stubserver.root", Files.createTempDirectory("empty").toString());
        StubFileServer.start();
        // A known version file is written first, so the test can prove that a failed download
        // leaves it untouched.
        Files.write(versionFile().toPath(), "{}".getBytes());
        ActivityManager.getInstance().register(this);
        MainUtil.checkUpdate(AppContext.context, listener);
        DataSyncManager.getInstance().startSync();
        until(() -> ended);
        // Gives the sync time to finish and then idles the looper, so that a late banner or config
        // change would show before the assertions. 3 is the default video total.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(endedWith);
        assertFalse(dh.hasNewVersion);
        assertEquals(3, dh.getConfigTotalVideoNum());
        assertNull(banner);
        assertEquals("{}", new String(Files.readAllBytes(versionFile().toPath())));
    }

    @Test
    public void missingOrSameVersionFieldsReadAsNo() {
        dh.setConfigTotalVideoNum(4);
        // The String overloads parse the given text directly, without the server. An empty object
        // or text that is not JSON changes nothing. A versionCode of 1 reads as no new version,
        // while videoCount still sets the total to 5.
        MainUtil.checkUpdate(AppContext.context, "{}");
        MainUtil.onRemoteConfig("not json");
        assertFalse(dh.hasNewVersion);
        assertEquals(4, dh.getConfigTotalVideoNum());
        assertFalse(dh.adRevenueOptimizeEnabled);
        MainUtil.checkUpdate(AppContext.context, "{\"versionCode\":1,\"videoCount\":5}");
        assertFalse(dh.hasNewVersion);
        assertEquals(5, dh.getConfigTotalVideoNum());
        assertEquals("", RemoteConfig.getContent("{}"));
    }
}
