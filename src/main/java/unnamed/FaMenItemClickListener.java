/*
 * Row-tap handler for the page list adapter that forwards the tapped position to
 * FoXueFaMenListActivity's static handleItemClick, which does the opening.
 */
package unnamed;

import android.view.View;

import com.quasalin.jucent.foxue.pagelist.activity.FoXueFaMenListActivity;

/**
 * A tap on a row opens the study list 1 item at that position.
 */
public class FaMenItemClickListener implements PageListAdapter.OnItemClickListener {

    public final FoXueFaMenListActivity activity;

    public FaMenItemClickListener(FoXueFaMenListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The tapped view is ignored; only the adapter position is passed on.
        FoXueFaMenListActivity.handleItemClick(activity, position);
    }
}
