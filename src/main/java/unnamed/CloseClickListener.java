/*
 * Click handler that finishes the list activity it was given when the attached view is tapped.
 */
package unnamed;

import android.view.View;

import com.quasalin.jucent.foxue.pagelist.activity.FoXueZsListActivity;

public class CloseClickListener implements View.OnClickListener {

    public final FoXueZsListActivity activity;

    public CloseClickListener(FoXueZsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
