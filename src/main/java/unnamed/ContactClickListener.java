package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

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
        new AlertDialog.Builder(activity)
                .setTitle(R.string.c_contact_title)
                .setMessage(R.string.c_contact_text)
                .setPositiveButton(R.string.haode, null)
                .show();
    }
}
