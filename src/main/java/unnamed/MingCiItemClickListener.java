/*
 * Row-tap handler that passes only the tapped position to MingCiChanYuListActivity's static
 * handleItemClick; the tapped view is ignored.
 */
package unnamed;

import android.view.View;

import com.quasalin.jucent.foxue.pagelist.activity.MingCiChanYuListActivity;

/**
 * A tap on a row opens the study list 2 item at that position.
 */
public class MingCiItemClickListener implements PageListAdapter.OnItemClickListener {

    public final MingCiChanYuListActivity activity;

    public MingCiItemClickListener(MingCiChanYuListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        MingCiChanYuListActivity.handleItemClick(activity, position);
    }
}
