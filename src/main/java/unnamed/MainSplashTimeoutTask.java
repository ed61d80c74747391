/*
 * Runnable that calls MainSplashActivity's static finishWithResult on its stored activity when
 * run; it checks no ad state itself.
 */
package unnamed;

import com.quasalin.jucent.foxue.guide.MainSplashActivity;

/**
 * MainSplashActivity's 16 s fallback: finishes the screen with its result if no ad ended it.
 */
public class MainSplashTimeoutTask implements Runnable {
    public final MainSplashActivity activity;

    public MainSplashTimeoutTask(MainSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainSplashActivity.finishWithResult(activity);
    }
}
