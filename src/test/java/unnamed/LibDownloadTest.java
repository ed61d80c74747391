/*
 * Builds single pieces used around the download library and checks their Android effects through
 * Robolectric's shadows. Each test wires its piece directly to a real Android object: a binder,
 * Parcel, bound service, NotificationManager, Handler or started activity. The test then reads
 * back what arrived there.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.provider.Settings;

import com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity;
import com.ss.android.socialbase.downloader.g.b;
import com.ss.android.socialbase.downloader.notification.DownloadNotificationService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibDownloadTest {

    /**
     * A service that does nothing, serving only as the target that the restart task starts and
     * binds.
     */
    public static class DownloaderService extends Service {
        @Override public IBinder onBind(Intent intent) { return null; }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void fileProviderAnswersThroughAProxyBinder() throws Exception {
        // queryLocalInterface gives null, so asInterface wraps the stub in a proxy. Both calls
        // then pass through transact and the stub's onTransact, and a null path and a null result
        // must both survive that round trip.
        DownloadFileProvider.Stub stub = new DownloadFileProvider.Stub() {
            @Override public Uri getFileUri(String authority, String path) {
                return path == null ? null : Uri.parse("content://" + authority + "/" + path);
            }
            // Seen from another process: no local interface, so asInterface makes a proxy.
            @Override public IInterface queryLocalInterface(String descriptor) { return null; }
        };
        DownloadFileProvider proxy = DownloadFileProvider.Stub.asInterface(stub);
        assertNotSame(stub, proxy);
        assertEquals(Uri.parse("content://auth/a.apk"), proxy.getFileUri("auth", "a.apk"));
        assertNull(proxy.getFileUri("auth", null));
    }

    @Test
    public void infoCreatorRebuildsFromParcelAndMakesArrays() {
        Parcel parcel = Parcel.obtain();
        // Writes and reads back through a Parcel, so the fields must be read in the order they
        // were written.
        parcel.writeParcelable(new b(7, "http://files.example/a.apk"), 0);
        parcel.setDataPosition(0);
        b info = parcel.readParcelable(b.class.getClassLoader());
        assertEquals(7, info.id);
        assertEquals("http://files.example/a.apk", info.url);
        // newArray only sizes the array, and its slots start null.
        b[] infos = new DownloadInfoCreator().newArray(3);
        assertEquals(3, infos.length);
        assertNull(infos[2]);
    }

    @Test
    public void restartTaskMarksRestartingAndBindsTheService() {
        DownloaderProcessManager manager = new DownloaderProcessManager(DownloaderService.class);
        // run must set restarting and start and bind DownloaderService with the manager as its
        // connection. restarting clears only once the main looper runs the work that was posted to
        // it.
        new DownloaderRestartTask(new DownloaderConnection(manager)).run();
        assertTrue(manager.restarting);
        assertTrue(shadowOf(app).getBoundServiceConnections().contains(manager));
        assertEquals(DownloaderService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(manager.restarting);
    }

    @Test
    public void notificationTaskPostsItsNotification() {
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        Notification n = new Notification();
        // The task must post n under id 5 through the NotificationManager it was given.
        new NotificationTask(new NotificationServiceHolder(new DownloadNotificationService()), nm, 5, n).run();
        assertSame(n, shadowOf(nm).getNotification(5));
    }

    @Test
    public void progressIsForwarded() {
        DownloadTask task = new DownloadTask();
        List<Object> seen = new ArrayList<>();
        // The forwarder passes the live progress (40) together with the id, name, task and offset
        // fixed at construction, in that argument order.
        new ProgressForwarder(new DownloadDispatcher(), 3, "a.apk", task, 100L,
                (id, name, progress, t, offset) -> seen.addAll(List.of(id, name, progress, t, offset))).onProgress(40L);
        assertEquals(List.of(3, "a.apk", 40L, task, 100L), seen);

        int[] got = new int[2];
        new ProgressListenerProxy((add, total) -> { got[0] = add; got[1] = total; }).notifyProgress(2, 10);
        assertArrayEquals(new int[]{2, 10}, got);
        // A dead remote side is caught, not thrown.
        new ProgressListenerProxy((add, total) -> { throw new RemoteException(); }).notifyProgress(1, 1);
    }

    @Test
    public void managerRunnableAndTimerTaskDoTheirWork() {
        boolean[] ran = new boolean[1];
        // ManagerRunnable only runs the Runnable it holds.
        new ManagerRunnable(() -> ran[0] = true).run();
        assertTrue(ran[0]);

        List<Integer> whats = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper(), msg -> whats.add(msg.what));
        // The timer task sends message 100 to the held handler, and it is seen only after the main
        // looper is idled.
        new HandlerTimerTask(new HandlerHolder(handler)).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(100), whats);
    }

    /**
     * Opens JumpUnknownSourceActivity with the install intent and id 9 as the extras "intent" and
     * "id", presses the positive button, and requires the activity to finish in either case.
     */
    private JumpUnknownSourceActivity clickJump(Intent install) {
        JumpUnknownSourceActivity a = Robolectric.buildActivity(JumpUnknownSourceActivity.class,
                new Intent().putExtra("intent", install).putExtra("id", 9)).create().get();
        new UnknownSourceClickListener(a).onClick(null, DialogInterface.BUTTON_POSITIVE);
        assertTrue(a.isFinishing());
        return a;
    }

    @Test
    public void unknownSourceClickOpensSettingsOrInstallsAndFinishes() {
        // While installs may not be requested, the click opens the unknown-sources settings page
        // for this package.
        Intent install = new Intent(Intent.ACTION_VIEW, Uri.parse("file:///sdcard/a.apk"));
        Intent next = shadowOf(clickJump(install)).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, next.getAction());
        assertEquals("package:" + app.getPackageName(), next.getDataString());

        // Installs already allowed: no jump, the install starts in a new task.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        next = shadowOf(clickJump(install)).getNextStartedActivity();
        // The very install intent object is started, with FLAG_ACTIVITY_NEW_TASK added to it.
        assertSame(install, next);
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
