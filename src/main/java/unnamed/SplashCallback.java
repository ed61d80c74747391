/*
 * The flag tells whether the X5 core is enabled after the start.
 */
package unnamed;

/**
 * Told by X5InitCallback when the X5 core's start has ended (the type MainUtil.initX5 takes).
 */
public interface SplashCallback {
    void onX5InitFinished(boolean x5Enabled);
}
