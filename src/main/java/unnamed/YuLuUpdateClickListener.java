/*
 * Handles the 换一批 button: it advances the stored group index in DataHelper, loads that group
 * through MainUtil.getYuluList and redraws the list from the top.
 */
package unnamed;

import android.view.View;

import com.quasalin.jucent.foxue.pagelist.activity.FoXueYuLuActivity;

/**
 * 换一批: moves to the next group of ten sayings (after the tenth group back to the first),
 * stores the group and shows its sayings.
 */
public class YuLuUpdateClickListener implements View.OnClickListener {

    public final FoXueYuLuActivity activity;

    public YuLuUpdateClickListener(FoXueYuLuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Example: a stored index of 9 gives (9 + 1) % 10 = 0, the first group.
        int piIndex = (DataHelper.getInstance().getPiIndex() + 1) % 10;
        DataHelper.getInstance().setPiIndex(piIndex);
        FoXueYuLuActivity.setItems(activity, MainUtil.getYuluList(piIndex));
        // The items are replaced before the adapter is fed, and scrolling to 0 keeps the new group
        // from opening mid-list.
        FoXueYuLuActivity.getAdapter(activity).setData(FoXueYuLuActivity.getItems(activity));
        FoXueYuLuActivity.getRecyclerView(activity).scrollToPosition(0);
    }
}
