/*
 * Checks that EventBusBuilder.installDefault fills ActivityManager's default only once. A second
 * call throws EventBusException and leaves the first instance in place. The slot is emptied first,
 * so the test does not depend on earlier tests.
 */
package unnamed;

import static org.junit.Assert.*;

import org.greenrobot.eventbus.EventBusException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibEventBusTest {

    @Test
    public void defaultBusIsInstalledOnlyOnce() {
        ActivityManager.defaultInstance = null;
        ActivityManager first = new EventBusBuilder().installDefault();
        assertSame(first, ActivityManager.getInstance());
        assertThrows(EventBusException.class, () -> new EventBusBuilder().installDefault());
        assertSame(first, ActivityManager.getInstance());
    }
}
