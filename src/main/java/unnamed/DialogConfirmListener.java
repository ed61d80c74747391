/*
 * Dialog button handler that dismisses the dialog and then runs a confirm callback, if one was
 * given.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final DialogUtils.ConfirmCallback callback;

    public DialogConfirmListener(DialogUtils.ConfirmCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissal comes first, so the dialog closes even when the callback is null or throws.
        dialog.dismiss();
        if (callback != null) {
            callback.onConfirm();
        }
    }
}
