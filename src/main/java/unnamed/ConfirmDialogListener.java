/*
 * Adapter from CustomDialog's yes-button interface to DialogCallback.onConfirm().
 */
package unnamed;

import com.quasalin.jucent.foxue.base.BaseActivity;

/**
 * 好的 of BaseActivity's confirm dialog: runs the caller's onConfirm() (the dialog then closes).
 */
public class ConfirmDialogListener implements CustomDialog.OnYesClickListener {
    public final BaseActivity activity;
    public final DialogUtils.DialogCallback callback;

    public ConfirmDialogListener(BaseActivity activity, DialogUtils.DialogCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onYesClick() {
        // With a null callback nothing runs, but ButtonClick still dismisses the dialog after
        // calling this.
        if (callback != null) {
            callback.onConfirm();
        }
    }
}
