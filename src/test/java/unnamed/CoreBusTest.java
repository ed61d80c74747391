/*
 * Checks, under Robolectric, the default event bus that ActivityManager holds. It can be installed
 * only once. It delivers MAIN-mode events on the main looper's thread, and only when that looper
 * is idled. It stops delivering after unregister, and it keeps a list of activities that are
 * alive. The subscriber method writes into two fields, which the first test reads back.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quasalin.jucent.foxue.about.RenwuDetailActivity;

import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CoreBusTest {
    String got;
    Thread gotOn;

    /**
     * ThreadMode.MAIN makes this run on the main thread. The first test posts from another thread
     * so it can see the event move across.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void on(String event) {
        got = event;
        gotOn = Thread.currentThread();
    }

    @Test
    public void defaultBusDeliversOnTheMainThreadUntilUnregistered() throws Exception {
        // Empties the default slot so that installDefault succeeds here, whatever an earlier test
        // left in it.
        ActivityManager.defaultInstance = null;
        ActivityManager bus = new EventBusBuilder().installDefault();
        assertSame(bus, ActivityManager.getInstance());
        assertThrows(EventBusException.class, () -> new EventBusBuilder().installDefault());

        bus.register(this);
        Thread poster = new Thread(() -> bus.post("念珠"));
        poster.start();
        poster.join();
        // Delivery waits in the main looper's queue, so nothing arrives until the looper is idled.
        assertNull(got);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("念珠", got);
        assertSame(Looper.getMainLooper().getThread(), gotOn);

        bus.unregister(this);
        bus.post("again");
        assertEquals("念珠", got);
    }

    @Test
    public void screensJoinTheActivityListWhileAlive() {
        ActivityController<RenwuDetailActivity> screen = Robolectric.buildActivity(RenwuDetailActivity.class).setup();
        assertTrue(ActivityManager.getInstance().activities.contains(screen.get()));
        screen.destroy();
        assertFalse(ActivityManager.getInstance().activities.contains(screen.get()));
    }
}
