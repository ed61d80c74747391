/*
 * Click handler of the task detail screen's back button that finishes the held activity directly,
 * with no dialog or ad step first.
 */
package unnamed;

import android.view.View;

import com.quasalin.jucent.foxue.about.RenwuDetailActivity;

public class RenwuBackClickListener implements View.OnClickListener {

    public final RenwuDetailActivity activity;

    public RenwuBackClickListener(RenwuDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
