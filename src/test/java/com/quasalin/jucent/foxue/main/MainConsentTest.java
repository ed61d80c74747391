/*
 * Walks the consent screen and the launch screen after it by clicking views and reading the
 * intents each activity starts. open() and next() pop intents from the shadow's started-activity
 * queue, so each call sees only the newest unread one. The queue holds intents in order, and the
 * tests must read them in the same order the code issued them. Clearing DataHelper.instance before
 * each test keeps stored consent from one test out of the next.
 */
package com.quasalin.jucent.foxue.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import com.quasalin.jucent.foxue.R;
import com.quasalin.jucent.foxue.about.UserAgreeActivity;
import com.quasalin.jucent.foxue.guide.GuideActivity;
import com.quasalin.jucent.foxue.main.activity.DisplayProtocolActivity;
import com.quasalin.jucent.foxue.main.activity.MainActivity;
import com.quasalin.jucent.foxue.main.activity.PrivacyProtocolActivity;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import unnamed.AppConstants;
import unnamed.DataHelper;

/** Consent screen and the launch screen that follows it. */
@RunWith(RobolectricTestRunner.class)
public class MainConsentTest {

    @Before
    public void newProcess() {
        // DataHelper is a singleton cached in a static field that Robolectric does not clear
        // between tests. Nulling it makes each test rebuild the singleton as a new process would.
        DataHelper.instance = null;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The next screen started, past the permission dialog the system shows. */
    static Intent next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // Robolectric records requestPermissions as a started activity whose action ends in
        // REQUEST_PERMISSIONS. The recursion pops such entries until it reaches null or a real
        // screen.
        return i != null && i.getAction() != null && i.getAction().endsWith("REQUEST_PERMISSIONS") ? next(a) : i;
    }

    static Activity open(Activity from, Class<? extends Activity> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // The activity is built from the very intent that was started, so any extras it carries
        // reach onCreate.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    @Test
    public void consentOpensAgreementPrivacyThenGuide() {
        PrivacyProtocolActivity consent = Robolectric.setupActivity(PrivacyProtocolActivity.class);
        assertEquals(consent.getString(R.string.welcome), text(consent, R.id.tv_title));

        consent.findViewById(R.id.tv_yonghu).performClick();
        Activity agreement = open(consent, UserAgreeActivity.class);
        // The agreement screen shows the HTML constant rendered to plain text, so the expected
        // value goes through the same Html.fromHtml call.
        assertEquals(Html.fromHtml(AppConstants.VipConstants.userAgreementHtml).toString(),
                text(agreement, R.id.tv_content));
        agreement.findViewById(R.id.btn_back).performClick();
        assertTrue(agreement.isFinishing());

        consent.findViewById(R.id.tv_yinsi).performClick();
        Activity privacy = open(consent, DisplayProtocolActivity.class);
        assertEquals(privacy.getString(R.string.private_protal_title), text(privacy, R.id.tv_title));
        assertEquals(privacy.getString(R.string.privacy_text), text(privacy, R.id.tv_content));
        // Opened from the consent screen, the privacy page shows no agree or disagree buttons of
        // its own.
        assertEquals(View.GONE, privacy.findViewById(R.id.tv_agree).getVisibility());
        assertEquals(View.GONE, privacy.findViewById(R.id.tv_disagree).getVisibility());
        privacy.findViewById(R.id.btn_back).performClick();
        assertTrue(privacy.isFinishing());

        // Back on the consent screen is ignored, so the user must pick agree or disagree.
        consent.onBackPressed();
        assertFalse(consent.isFinishing());
        consent.findViewById(R.id.tv_agree).performClick();
        // Agree stores consent in DataHelper, then starts GuideActivity and finishes.
        assertTrue(DataHelper.getInstance().isPrivateProtectEnsure());
        assertEquals(GuideActivity.class.getName(),
                shadowOf(consent).getNextStartedActivity().getComponent().getClassName());
        assertTrue(consent.isFinishing());
    }

    @Test
    public void disagreeClosesWithoutConsent() {
        PrivacyProtocolActivity consent = Robolectric.setupActivity(PrivacyProtocolActivity.class);
        consent.findViewById(R.id.tv_disagree).performClick();
        assertTrue(consent.isFinishing());
        assertNull(shadowOf(consent).getNextStartedActivity());
        // Disagree finishes with nothing started and leaves consent unset.
        assertFalse(DataHelper.getInstance().isPrivateProtectEnsure());
    }

    @Test
    public void storedConsentGoesStraightToGuide() {
        // With consent already stored, setup alone forwards to GuideActivity and finishes, with no
        // click.
        DataHelper.getInstance().setPrivateProtectEnsure(true);
        PrivacyProtocolActivity consent = Robolectric.setupActivity(PrivacyProtocolActivity.class);
        assertEquals(GuideActivity.class.getName(),
                shadowOf(consent).getNextStartedActivity().getComponent().getClassName());
        assertTrue(consent.isFinishing());
    }

    @Test
    public void grantedLaunchReachesMainScreen() {
        GuideActivity guide = Robolectric.setupActivity(GuideActivity.class);
        ShadowActivity.PermissionsRequest asked = shadowOf(guide).getLastRequestedPermission();
        // GuideActivity asks for its permissions with request code 1024. A fresh int[] is all
        // zeros, which equals PERMISSION_GRANTED, so every result reports granted.
        assertEquals(1024, asked.requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        guide.onRequestPermissionsResult(1024, asked.requestedPermissions,
                new int[asked.requestedPermissions.length]);
        Intent next = null;
        // Polls up to 40 steps of 250 ms, which is 10 s of looper time, and stops at the first
        // started intent that is not a permission request.
        for (int i = 0; i < 40 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            next = next(guide);
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void deniedLaunchOpensAppSettings() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class,
                new Intent().putExtra("need_app_logo", false)).setup().get();
        // The need_app_logo extra set to false hides the logo view.
        assertEquals(View.GONE, guide.findViewById(R.id.app_logo).getVisibility());
        String[] asked = shadowOf(guide).getLastRequestedPermission().requestedPermissions;
        int[] results = new int[asked.length];
        // Only the first result is denied and the rest stay 0 (granted). One denial is enough to
        // show the toast, open this package's app-details settings page and finish.
        results[0] = PackageManager.PERMISSION_DENIED;
        guide.onRequestPermissionsResult(1024, asked, results);
        assertEquals(guide.getString(R.string.no_quanxian_tip), ShadowToast.getTextOfLatestToast());
        Intent settings = next(guide);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + guide.getPackageName(), settings.getDataString());
        assertTrue(guide.isFinishing());
    }
}
