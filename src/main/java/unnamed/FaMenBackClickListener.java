/*
 * Click handler for the back button of FoXueFaMenListActivity: any click finishes that activity,
 * returning to the screen below it.
 */
package unnamed;

import android.view.View;

import com.quasalin.jucent.foxue.pagelist.activity.FoXueFaMenListActivity;

/**
 * The title bar's back button closes the list.
 */
public class FaMenBackClickListener implements View.OnClickListener {

    public final FoXueFaMenListActivity activity;

    public FaMenBackClickListener(FoXueFaMenListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
