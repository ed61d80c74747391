/*
 * Click listener for the text page's title-bar back button.
 */
package unnamed;

import android.view.View;

import com.quasalin.jucent.foxue.xuexi.XueXiTianDiActivity;

/**
 * The title bar's back button takes the same way as the back key.
 */
public class XueXiBackClickListener implements View.OnClickListener {

    public final XueXiTianDiActivity activity;

    public XueXiBackClickListener(XueXiTianDiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Delegating to XueXiTianDiActivity.handleBack keeps the button and the back key on one
        // path, network dialog included.
        XueXiTianDiActivity.handleBack(activity);
    }
}
