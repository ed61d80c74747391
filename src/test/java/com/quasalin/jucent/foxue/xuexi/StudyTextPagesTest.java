/*
 * Checks the study text page and the saying share page: what they show, their font-size, note and
 * share menu actions, and what a back press does in each condition. Every test resets the
 * DataHelper singleton and writes its settings before building a page, since the page reads them
 * when it is created. The back-press tests move the page's startTime back to stand for the time
 * spent on the page. They then check whether the page finishes at once, asks about the network,
 * runs the reward video flow, or starts the splash page.
 */
package com.quasalin.jucent.foxue.xuexi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.quasalin.jucent.foxue.R;
import com.quasalin.jucent.foxue.guide.PageSplashActivity;
import com.quasalin.jucent.foxue.riji.activity.RiJiListActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.DataHelper;
import unnamed.MainUtil;

/** The text page and the saying share page: content, menu, share and the back-press flow. */
@RunWith(RobolectricTestRunner.class)
public class StudyTextPagesTest {
    private DataHelper data;

    @Before
    public void freshSettings() {
        // A fresh singleton means settings such as interstitialTurn start from their defaults in
        // each test.
        DataHelper.instance = null;
        data = DataHelper.getInstance();
    }

    /**
     * idleFor advances the looper clock and runs the tasks due within that time; idle(0) runs only
     * what is due now.
     */
    private static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static XueXiTianDiActivity textPage() {
        // The page is expected to show fileName as its title and MainUtil.getMenuItem(1, 3) as its
        // text, taken from the type and index extras.
        Intent i = new Intent().putExtra("fileName", "条目").putExtra("xuexiType", 1).putExtra("contentIndex", 3);
        XueXiTianDiActivity a = Robolectric.buildActivity(XueXiTianDiActivity.class, i).setup().get();
        idle(0);
        return a;
    }

    private static float sp(TextView v) {
        // Converts the pixel size back to sp by dividing by scaledDensity, so the 20 and 16 checks
        // do not depend on the test screen's density.
        return v.getTextSize() / v.getResources().getDisplayMetrics().scaledDensity;
    }

    @Test
    public void textPageShowsTheEntryAndItsMenuWorks() {
        XueXiTianDiActivity a = textPage();
        TextView text = a.findViewById(R.id.tv_text);
        assertEquals("条目", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        // The toolbar title is hidden, which leaves tv_title as the only title on the page.
        assertEquals(0, a.getSupportActionBar().getDisplayOptions() & androidx.appcompat.app.ActionBar.DISPLAY_SHOW_TITLE);
        assertEquals(MainUtil.getMenuItem(1, 3), text.getText().toString());

        Menu menu = ((Toolbar) a.findViewById(R.id.toolbar)).getMenu();
        MenuItem fangda = menu.findItem(R.id.action_fangda);
        // The font item toggles: the first press sets 20 sp and relabels the item to shrink, and
        // the second returns to 16 sp and the enlarge label.
        menu.performIdentifierAction(R.id.action_fangda, 0);
        assertEquals(20f, sp(text), 0.01);
        assertEquals(a.getString(R.string.suoxiao_ziti), fangda.getTitle().toString());
        menu.performIdentifierAction(R.id.action_fangda, 0);
        assertEquals(16f, sp(text), 0.01);
        assertEquals(a.getString(R.string.fangda_ziti), fangda.getTitle().toString());

        // Add-note opens the diary list, and share starts a chooser.
        menu.performIdentifierAction(R.id.action_add_note, 0);
        assertEquals(RiJiListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        menu.performIdentifierAction(R.id.action_share, 0);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());
    }

    @Test
    public void backClosesAtOnceWhenAdFree() {
        data.setAdVipStartTimeStamp(System.currentTimeMillis()); // ad-free time granted
        data.recordAdVip(1);
        XueXiTianDiActivity a = textPage();
        // A 400 s stay is well past the 30 s and 10 s stays used in the other back tests, yet the
        // page still finishes at once while ad-free time is active.
        a.startTime -= 400_000;
        a.findViewById(R.id.img_back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void backOfflineShowsNetworkDialogWhoseButtonCloses() {
        XueXiTianDiActivity a = textPage();
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, back opens the network dialog instead of finishing, and the
        // dialog's positive button then closes the page.
        shadowOf(cm).setActiveNetworkInfo(null);
        a.onBackPressed();
        assertFalse(a.isFinishing());
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("网络异常，请检查网络连接！", shadowOf(d).getMessage().toString());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(a.isFinishing());
    }

    @Test
    public void backAfterTheAdIntervalShowsRewardVideoWhoseEndCloses() {
        // With a 30 s interval, the 31 s stay below is just over it.
        data.setRewardAdInterval(30);
        XueXiTianDiActivity a = textPage();
        a.startTime -= 31_000; // the app reads the wall clock
        a.onBackPressed();
        // Sixty seconds of looper time lets the delayed steps of that flow run until the page
        // finishes, without any other activity being started.
        idle(60);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(a.isFinishing());
    }

    @Test
    public void backAfterAShortStayCloses() {
        XueXiTianDiActivity a = textPage();
        // A 2 s stay counts as short, and the page closes at once.
        a.startTime -= 2_000;
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void backOtherwiseAlternatesSplashPageAndInterstitial() {
        XueXiTianDiActivity a = textPage();
        // A 10 s stay takes the alternating branch. The first back press starts the splash page
        // for a result and sets data.interstitialTurn.
        a.startTime -= 10_000;
        a.onBackPressed();
        Intent splash = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(PageSplashActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue(data.interstitialTurn);
        assertFalse(a.isFinishing());
        // Delivering result code 2222 for that request is what finishes the page.
        shadowOf(a).receiveResult(splash, 2222, null);
        assertTrue(a.isFinishing());

        // The second page uses the same DataHelper, so its back press sees the flag already set
        // and clears it, again without finishing.
        XueXiTianDiActivity b = textPage();
        b.startTime -= 10_000;
        b.onBackPressed();
        assertFalse(data.interstitialTurn);
        assertFalse(b.isFinishing());
    }

    private static FoXueYuLuShareActivity sharePage() {
        Intent i = new Intent().putExtra("fileName", "语录 001");
        FoXueYuLuShareActivity a = Robolectric.buildActivity(FoXueYuLuShareActivity.class, i).setup().get();
        idle(0);
        return a;
    }

    @Test
    public void sharePageSharesAPictureOfThePageWithTheQrCode() {
        FoXueYuLuShareActivity a = sharePage();
        TextView text = a.findViewById(R.id.tv_text);
        assertEquals("语录 001", text.getText().toString());

        a.findViewById(R.id.tv_share).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a send intent with an image type, carrying the picture's content URI
        // as EXTRA_STREAM.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        Uri first = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(first);

        // The next picture cannot be written (e.g. no storage permission): nothing is shared.
        shadowOf(a.getContentResolver()).registerOutputStreamSupplier(ContentUris.withAppendedId(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentUris.parseId(first) + 1), () -> { throw new SecurityException(); });
        // The failing supplier is registered on the id after the first picture, so this step
        // relies on the next inserted image getting that id; the failed write must stop the
        // chooser and show the failure toast.
        a.findViewById(R.id.tv_share).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

        // A PopupMenu supplies a plain Menu for the page to inflate its options into; the font
        // item then enlarges the text to 20 sp, as on the text page.
        Menu menu = new PopupMenu(a, text).getMenu();
        a.onCreateOptionsMenu(menu);
        a.onOptionsItemSelected(menu.findItem(R.id.action_fangda));
        assertEquals(20f, sp(text), 0.01);
    }

    @Test
    public void sharePageBackOfflineDialogButtonCloses() {
        FoXueYuLuShareActivity a = sharePage();
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        // The share page's back button follows the same offline path as the text page.
        a.findViewById(R.id.btn_back).performClick();
        assertFalse(a.isFinishing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(a.isFinishing());
    }
}
