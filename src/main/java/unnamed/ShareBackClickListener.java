/*
 * Click handler on the share page's title-bar back button. It goes through
 * FoXueYuLuShareActivity.handleBack rather than finishing, so whatever that method does on back
 * also runs for a tap.
 */
package unnamed;

import android.view.View;

import com.quasalin.jucent.foxue.xuexi.FoXueYuLuShareActivity;

/**
 * The title bar's back button takes the same way as the back key.
 */
public class ShareBackClickListener implements View.OnClickListener {

    public final FoXueYuLuShareActivity activity;

    public ShareBackClickListener(FoXueYuLuShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FoXueYuLuShareActivity.handleBack(activity);
    }
}
