/*
 * Click handler that finishes the DisplayProtocolActivity it was built with.
 */
package unnamed;

import android.view.View;

import com.quasalin.jucent.foxue.main.activity.DisplayProtocolActivity;

/**
 * Closes the privacy protocol page.
 */
public class BackClickListener implements View.OnClickListener {

    public final DisplayProtocolActivity activity;

    public BackClickListener(DisplayProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only this activity ends, and no result is set for the screen below it.
        activity.finish();
    }
}
