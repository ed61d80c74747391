/*
 * Click listener that finishes MingCiChanYuListActivity on any click, returning to the screen that
 * opened the list.
 */
package unnamed;

import android.view.View;

import com.quasalin.jucent.foxue.pagelist.activity.MingCiChanYuListActivity;

/**
 * The title bar's back button closes the list.
 */
public class MingCiBackClickListener implements View.OnClickListener {

    public final MingCiChanYuListActivity activity;

    public MingCiBackClickListener(MingCiChanYuListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
