/*
 * Confirm callback for the dialog raised on back from the text page; it closes the page through
 * XueXiTianDiActivity.close rather than a plain finish.
 */
package unnamed;

import com.quasalin.jucent.foxue.xuexi.XueXiTianDiActivity;

/**
 * The button of the "network error" dialog shown on back closes the text page.
 */
public class XueXiNetworkErrorListener implements DialogUtils.ConfirmCallback {

    public final XueXiTianDiActivity activity;

    public XueXiNetworkErrorListener(XueXiTianDiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        XueXiTianDiActivity.close(activity);
    }
}
