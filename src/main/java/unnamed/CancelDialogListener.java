/*
 * Adapter from CustomDialog's no-button interface to DialogCallback.onCancel().
 */
package unnamed;

import com.quasalin.jucent.foxue.base.BaseActivity;

/**
 * 取消 of BaseActivity's confirm dialog: runs the caller's onCancel() (the dialog then closes).
 */
public class CancelDialogListener implements CustomDialog.OnNoClickListener {
    public final BaseActivity activity;
    public final DialogUtils.DialogCallback callback;

    public CancelDialogListener(BaseActivity activity, DialogUtils.DialogCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onNoClick() {
        // With a null callback nothing runs, but ButtonClick still dismisses the dialog after
        // calling this.
        if (callback != null) {
            callback.onCancel();
        }
    }
}
