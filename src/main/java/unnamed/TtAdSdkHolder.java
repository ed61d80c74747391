/*
 * Lazily created, process-wide manager.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdManager;

/**
 * Holds the one TT ad manager of the process; AppContext creates it at start.
 */
public class TtAdSdkHolder {
    private static TTAdManager manager;

    /**
     * synchronized so two threads cannot each create a manager; every caller gets the same one.
     */
    public static synchronized TTAdManager get() {
        if (manager == null) {
            manager = new TTAdManager();
        }
        return manager;
    }
}
