/*
 * Click listener for the sayings list's back button; finishing FoXueYuLuActivity returns to the
 * screen that opened it.
 */
package unnamed;

import android.view.View;

import com.quasalin.jucent.foxue.pagelist.activity.FoXueYuLuActivity;

/**
 * The title bar's back button closes the list.
 */
public class YuLuBackClickListener implements View.OnClickListener {

    public final FoXueYuLuActivity activity;

    public YuLuBackClickListener(FoXueYuLuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
