/*
 * Forwards a row tap from the sayings list adapter to FoXueYuLuActivity.
 */
package unnamed;

import android.view.View;

import com.quasalin.jucent.foxue.pagelist.activity.FoXueYuLuActivity;

/**
 * A tap on a row opens the share page of the saying at that position.
 */
public class YuLuItemClickListener implements PageListAdapter.OnItemClickListener {

    public final FoXueYuLuActivity activity;

    public YuLuItemClickListener(FoXueYuLuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The tapped view is not used; the activity is given only the position within its list.
        FoXueYuLuActivity.handleItemClick(activity, position);
    }
}
