/*
 * Click listener for the back control of the ad-free page; finishing VipDetailActivity returns to
 * the screen that opened it.
 */
package unnamed;

import android.view.View;

import com.quasalin.jucent.foxue.about.VipDetailActivity;

public class VipBackClickListener implements View.OnClickListener {

    public final VipDetailActivity activity;

    public VipBackClickListener(VipDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
