package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.quasalin.jucent.foxue.R;

/**
 * 联系我们 on the settings tab: shows how to reach the makers.
 */
public class MineUnityClickListener implements View.OnClickListener {

    public final MineFragment fragment;

    public MineUnityClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(fragment.getActivity())
                .setTitle(R.string.c_contact_title)
                .setMessage(R.string.c_contact_text)
                .setPositiveButton(R.string.haode, null)
                .show();
    }
}
