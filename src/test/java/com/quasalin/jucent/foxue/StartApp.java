/*
 * A Robolectric run that imitates a cold launch. Each test wipes DataHelper and starts the stub
 * file server, then start() follows the launch chain screen by screen and returns the last
 * activity reached. The loop builds each screen from the intent the previous one started. It runs
 * the main looper in half-second slices until the screen starts another activity or MainActivity
 * is reached, then prints and snapshots the screen and retires the previous one. Intents outside
 * the app's package end the chain.
 */
package com.quasalin.jucent.foxue;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.quasalin.jucent.foxue.main.MainScreenTest;
import com.quasalin.jucent.foxue.main.activity.MainActivity;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import stubserver.StubFileServer;
import unnamed.DataHelper;

/**
 * The start: does what the device does at a launch and no more. It grants the permissions the
 * manifest asks for, launches the MAIN/LAUNCHER activity, follows each activity a screen starts
 * until MainActivity shows, and prints each screen's visible texts (screenshots in target/).
 * It clicks nothing. Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {MainScreenTest.RealTabHost.class, MainScreenTest.RealTabSpec.class}) // the device's own TabHost
public class StartApp {

    @Before
    public void newProcess() {
        DataHelper.instance = null; // a new process: the settings come from the stored preferences
        StubFileServer.start();
    }

    @After
    public void stopServer() {
        StubFileServer.stop();
    }

    @Test
    public void firstStartShowsConsentScreen() throws Exception {
        // With no consent stored, the chain stops at the consent screen, because that screen
        // starts nothing without a click.
        assertEquals("PrivacyProtocolActivity", start("first").getClass().getSimpleName());
    }

    @Test
    public void startWithConsentReachesMainScreen() throws Exception {
        // Storing consent before start() lets the chain run past the consent step.
        DataHelper.getInstance().setPrivateProtectEnsure(true);
        assertEquals("MainActivity", start("consent").getClass().getSimpleName());
    }

    private Activity start(String run) throws Exception {
        System.out.println("#### start (" + run + ")");
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        // Granting every permission the manifest requests keeps permission prompts from
        // interrupting the chain.
        shadowOf(app).grantPermissions(pm.getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo launcher = pm.resolveActivity(intent, 0);
        // The resolved launcher name is set as the component, since the loop builds each screen
        // from intent.getComponent().
        intent.setClassName(app, launcher.activityInfo.name);
        ActivityController<? extends Activity> screen = null;
        // At most 80 screens; the loop also stops when a screen starts nothing else.
        for (int step = 0; step < 80 && intent != null; step++) {
            if (screen != null) {
                // A screen that finished itself is destroyed; one still open is only stopped, like
                // an activity left under the next one.
                if (screen.get().isFinishing()) screen.pause().stop().destroy();
                else screen.pause().stop();
            }
            screen = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            intent = null;
            // Captured right after setup: a screen that finishes in onCreate is only named, with
            // no texts and no screenshot.
            boolean finishedAtOnce = screen.get().isFinishing();
            // Up to 20 waits of 500 ms, so each screen gets about 10 seconds of looper time to
            // start its successor.
            for (int wait = 0; wait < 20 && intent == null; wait++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                // MainActivity is the goal, so activities it starts are not followed.
                if (screen.get() instanceof MainActivity) break;
                intent = shadowOf(screen.get()).getNextStartedActivity();
            }
            if (finishedAtOnce) System.out.println("== " + screen.get().getClass().getSimpleName() + " (finished in onCreate)");
            else show(screen.get(), run + "-" + step);
            // An intent with no component, or with another package's component, is printed and
            // dropped, ending the chain at the current screen.
            if (intent != null && (intent.getComponent() == null
                    || !intent.getComponent().getPackageName().equals(app.getPackageName()))) {
                System.out.println("-> leaves the app: " + intent);
                intent = null;
            }
        }
        // The loop runs at least once, so screen holds the last activity built.
        return screen.get();
    }

    private static void show(Activity activity, String name) throws Exception {
        System.out.println("== " + activity.getClass().getSimpleName());
        View decor = activity.getWindow().getDecorView();
        printTexts(decor);
        // A window that was never laid out has zero size and gets no screenshot.
        if (decor.getWidth() > 0 && decor.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(
                    "target/start-" + name + "-" + activity.getClass().getSimpleName() + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private static void printTexts(View view) {
        // Only shown, non-empty TextViews are printed, buttons included since Button extends
        // TextView, in depth-first order.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
