/*
 * Settings-screen click handler that opens a one-button tip dialog built from string resources.
 */
package unnamed;

import android.view.View;

import com.quasalin.jucent.foxue.R;
import com.quasalin.jucent.foxue.main.activity.MineActivity;

/**
 * 联系我们 on the settings screen: shows how to reach the makers.
 */
public class ContactClickListener implements View.OnClickListener {

    public final MineActivity activity;

    public ContactClickListener(MineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The callback is null, and showTipDialog makes the dialog cancelable, so the button, back
        // and an outside tap all just close it.
        DialogUtils.showTipDialog(activity, activity.getString(R.string.contact_title),
                activity.getString(R.string.contact_text), activity.getString(R.string.haode), null);
    }
}
