/*
 * Opens OfficeActivity for each bundled sutra and checks whether it hands a copied PDF to the
 * external viewer app through FileProvider or shows the install dialog when that app is missing.
 * @Before resets the static state the activity depends on: the DataHelper singleton, the cache
 * directory path and FileProvider's per-authority path cache. These would otherwise carry one
 * test's storage root into the next. installViewer() must run before open() for the hand-off path
 * to be taken.
 */
package com.quasalin.jucent.foxue.office;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.quasalin.jucent.foxue.R;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.AppConstants;
import unnamed.DataHelper;
import unnamed.MainUtil;
import unnamed.StoragePaths;

/** The sutra document screen: bundled PDF handed to the viewer app, or the install dialog. */
@RunWith(RobolectricTestRunner.class)
public class StudyOfficeTest {

    @Before
    public void newProcess() throws Exception { // statics live on across tests here, not on a device
        DataHelper.instance = null;
        // The cache path is rebuilt from the current base path, so each test copies into its own
        // storage root.
        AppConstants.CachePaths.externalPrimaryCacheDir = StoragePaths.getBasePath() + "/cache/";
        // FileProvider caches its path strategy per authority in the static sCache map. Clearing
        // it makes the provider resolve roots for this test's directories rather than an earlier
        // test's.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    private static void installViewer() {
        // Registering a package under the viewer's name is enough for the activity to treat the
        // viewer as installed.
        PackageInfo wps = new PackageInfo();
        wps.packageName = "cn.wps.moffice_eng";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wps);
    }

    private static OfficeActivity open(String name) {
        OfficeActivity a = Robolectric.buildActivity(OfficeActivity.class, new Intent().putExtra("fileName", name)).setup().get();
        // Idling runs the work the activity posts during setup, where it copies the file and
        // starts the viewer or shows the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void eachSutraIsCopiedAndHandedToTheViewerApp() throws Exception {
        installViewer();
        for (String name : MainUtil.getSutraNames()) {
            OfficeActivity a = open(name);
            assertEquals(name, ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
            Intent view = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("cn.wps.moffice.documentmanager.PreStartActivity2", view.getComponent().getClassName());
            assertEquals("com.quasalin.jucent.foxue.fileprovider", view.getData().getAuthority());
            // The viewer can only open the content URI because the read-permission grant flag is
            // set.
            assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            assertTrue(view.getData().getPath().endsWith("/" + name + ".pdf"));
            // The first five bytes must be the PDF header, which shows that a real bundled file
            // was copied and not an empty one.
            byte[] head = new byte[5];
            try (FileInputStream in = new FileInputStream(new File(AppConstants.CachePaths.externalPrimaryCacheDir + name + ".pdf"))) {
                in.read(head);
            }
            assertEquals("%PDF-", new String(head, "US-ASCII"));
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void withoutTheViewerTheDialogButtonOpensItsStorePage() {
        OfficeActivity a = open(MainUtil.getSutraNames().get(0));
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(d).getMessage().toString().startsWith("需要借助WPS Office软件"));
        assertFalse(a.isFinishing());
        // The positive button opens the market page for the viewer package, then finishes.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=cn.wps.moffice_eng", shadowOf(a).getNextStartedActivity().getDataString());
        assertTrue(a.isFinishing());
    }

    @Test
    public void withoutTheViewerCancelCloses() {
        OfficeActivity a = open(MainUtil.getSutraNames().get(1));
        // The negative button finishes without starting anything.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(a.isFinishing());
    }

    @Test
    public void withTheX5FlagAndNoCoreTheViewerStillGetsTheFile() {
        // With the x5 flag on but no core present, x5Opened stays false and the file still goes to
        // the viewer.
        DataHelper.getInstance().x5Enabled = true;
        installViewer();
        OfficeActivity a = open(MainUtil.getSutraNames().get(2));
        assertFalse(a.x5Opened);
        assertEquals(Intent.ACTION_VIEW, shadowOf(a).getNextStartedActivity().getAction());
        assertTrue(a.isFinishing());
    }

    @Test
    public void backOnAChannelOutsideTheAdListCloses() {
        // On the default channel, back just finishes.
        OfficeActivity a = open(MainUtil.getSutraNames().get(3));
        a.findViewById(R.id.btn_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void backOnAListedChannelOfflineShowsNetworkDialogWhoseButtonCloses() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // A listed channel with no active network makes back show the network dialog instead of
        // finishing; the dialog's button then finishes.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(pkg).applicationInfo.metaData.putString("UMENG_CHANNEL", "oppo");
        OfficeActivity a = open(MainUtil.getSutraNames().get(4));
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        a.onBackPressed();
        assertFalse(a.isFinishing());
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("网络异常，请检查网络连接！", shadowOf(d).getMessage().toString());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }
}
