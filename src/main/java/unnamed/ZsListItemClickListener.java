/*
 * Opens XueXiTianDiActivity for the tapped row of FoXueZsListActivity and passes the row's item as
 * fileName.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.quasalin.jucent.foxue.pagelist.activity.FoXueZsListActivity;
import com.quasalin.jucent.foxue.xuexi.XueXiTianDiActivity;

/**
 * A tap on study list 0 opens its text page: xuexiType 0, the position as the content index.
 */
public class ZsListItemClickListener implements PageListAdapter.OnItemClickListener {

    public final FoXueZsListActivity activity;

    public ZsListItemClickListener(FoXueZsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(activity, XueXiTianDiActivity.class);
        // The position indexes the activity's current items, so the adapter and the items must
        // hold the same list.
        intent.putExtra("fileName", FoXueZsListActivity.getItems(activity).get(position));
        intent.putExtra("xuexiType", 0);
        // The same position doubles as contentIndex, so the row order must match the content
        // order.
        intent.putExtra("contentIndex", position);
        activity.startActivity(intent);
    }
}
