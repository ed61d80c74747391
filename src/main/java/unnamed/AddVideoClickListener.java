/*
 * On click, calls the static VipDetailActivity.refresh with the page this listener was built for.
 * It keeps no other state.
 */
package unnamed;

import android.view.View;

import com.quasalin.jucent.foxue.about.VipDetailActivity;

/**
 * Watch button of the ad-free page: plays a reward video.
 */
public class AddVideoClickListener implements View.OnClickListener {

    public final VipDetailActivity activity;

    public AddVideoClickListener(VipDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        VipDetailActivity.refresh(activity);
    }
}
