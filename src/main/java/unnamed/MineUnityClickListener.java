/*
 * Click listener for the settings fragment that shows a tip dialog whose title, text and button
 * label all come from string resources.
 */
package unnamed;

import android.content.Context;
import android.view.View;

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
        // The fragment's host activity serves as the dialog's context.
        Context context = fragment.getActivity();
        DialogUtils.showTipDialog(context, context.getString(R.string.contact_title),
                context.getString(R.string.contact_text), context.getString(R.string.haode), null);
    }
}
