/*
 * Implements DialogUtils.ConfirmCallback for RenwuDetailActivity. The constructor stores the
 * screen and onConfirm returns at once.
 */
package unnamed;

import com.quasalin.jucent.foxue.about.RenwuDetailActivity;

/**
 * 好的 of the "already signed today" dialog: nothing changes, the dialog only closes.
 */
public class AlreadySignedDialogListener implements DialogUtils.ConfirmCallback {

    public final RenwuDetailActivity activity;

    public AlreadySignedDialogListener(RenwuDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {

    }
}
