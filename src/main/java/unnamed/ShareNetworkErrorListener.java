/*
 * Confirm callback that closes the share page through FoXueYuLuShareActivity's static close
 * helper, on the same dialog pattern NetworkErrorListener uses for the document screen.
 */
package unnamed;

import com.quasalin.jucent.foxue.xuexi.FoXueYuLuShareActivity;

/**
 * The button of the "network error" dialog shown on back closes the share page.
 */
public class ShareNetworkErrorListener implements DialogUtils.ConfirmCallback {

    public final FoXueYuLuShareActivity activity;

    public ShareNetworkErrorListener(FoXueYuLuShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        FoXueYuLuShareActivity.close(activity);
    }
}
