/*
 * Runnable whose run only calls GuideActivity.jumpToMain on the stored activity; the delay comes
 * from the code that posts it.
 */
package unnamed;

import com.quasalin.jucent.foxue.guide.GuideActivity;

/**
 * Delayed jump posted for the listed channels while their hide flag is on (no ad): goes on to the main screen.
 */
public class GuideChannelJumpTask implements Runnable {
    public final GuideActivity activity;

    public GuideChannelJumpTask(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        GuideActivity.jumpToMain(activity);
    }
}
