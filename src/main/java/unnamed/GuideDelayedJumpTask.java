/*
 * Runnable that calls GuideActivity.jumpToMain on its stored activity when run; the poster chooses
 * the delay.
 */
package unnamed;

import com.quasalin.jucent.foxue.guide.GuideActivity;

/**
 * Delayed jump posted when the splash ad is skipped (skipSplashAd): goes on to the main screen.
 */
public class GuideDelayedJumpTask implements Runnable {
    public final GuideActivity activity;

    public GuideDelayedJumpTask(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        GuideActivity.jumpToMain(activity);
    }
}
