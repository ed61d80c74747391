/*
 * Click listener that finishes MineActivity on any click, returning to the screen below it.
 */
package unnamed;

import android.view.View;

import com.quasalin.jucent.foxue.main.activity.MineActivity;

/**
 * Closes the settings screen.
 */
public class MineBackClickListener implements View.OnClickListener {

    public final MineActivity activity;

    public MineBackClickListener(MineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
