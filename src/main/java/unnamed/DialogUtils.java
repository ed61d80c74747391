/*
 * Static helpers that all lead into the private show(). It builds an AlertDialog with one positive
 * button, an optional title and an optional 取消 button, sets back and outside-tap cancelability
 * alike, shows the dialog and returns it. Callbacks arrive as ConfirmCallback wrapped in
 * DialogConfirmListener, and showConfirmDialog adapts a two-method DialogCallback by wrapping it
 * in two ConfirmAnswer objects, one per button.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Plain alert dialogs. One-button dialogs answer a ConfirmCallback through DialogConfirmListener;
 * the confirm dialog answers a DialogCallback (confirm: onConfirm, cancel: onCancel).
 */
public class DialogUtils {

    public static final String DEFAULT_TITLE = "温馨提示";
    public static final String DEFAULT_BUTTON = "好的";

    /**
     * Answer of a two-button confirm dialog.
     */
    public interface DialogCallback {
        void onConfirm();

        void onCancel();
    }

    /**
     * Answer of a one-button dialog.
     */
    public interface ConfirmCallback {
        void onConfirm();
    }

    /**
     * Tip with the default title; back and outside taps close it without the callback.
     */
    public static AlertDialog showTipDialog(Context context, String message, ConfirmCallback callback) {
        return showTipDialog(context, DEFAULT_TITLE, message, DEFAULT_BUTTON, callback);
    }

    /**
     * Unlike the other overloads this one is cancelable, so a close by back or an outside tap runs
     * no callback.
     */
    public static AlertDialog showTipDialog(Context context, String title, String message, String button, ConfirmCallback callback) {
        return show(context, title, message, button, callback, null, true);
    }

    /**
     * Message without title; only its button closes it.
     */
    public static AlertDialog showMessageDialog(Context context, String message, ConfirmCallback callback) {
        // A null title makes show() skip setTitle, so no title appears.
        return show(context, null, message, DEFAULT_BUTTON, callback, null, false);
    }

    public static AlertDialog showMessageDialog(Context context, String title, String message, String button, ConfirmCallback callback) {
        return show(context, title, message, button, callback, null, false);
    }

    public static AlertDialog showDialog(Context context, String message, ConfirmCallback callback) {
        return show(context, DEFAULT_TITLE, message, DEFAULT_BUTTON, callback, null, false);
    }

    public static AlertDialog showDialog(Context context, String title, String message, String button, ConfirmCallback callback) {
        return show(context, title, message, button, callback, null, false);
    }

    /**
     * Two buttons: button runs confirm, 取消 runs cancel.
     */
    public static AlertDialog showDialog(Context context, String title, String message, String button,
                                         ConfirmCallback confirm, ConfirmCallback cancel) {
        // Only this overload and showConfirmDialog pass a cancel callback, and that is the only
        // way the 取消 button appears.
        return show(context, title, message, button, confirm, cancel, false);
    }

    /**
     * 好的 runs callback.onConfirm(), 取消 runs callback.onCancel().
     */
    public static AlertDialog showConfirmDialog(Context context, String message, DialogCallback callback) {
        // Both answers share the same callback, and the boolean picks which of its two methods
        // runs.
        return show(context, DEFAULT_TITLE, message, DEFAULT_BUTTON,
                new ConfirmAnswer(callback, true), new ConfirmAnswer(callback, false), false);
    }

    private static AlertDialog show(Context context, String title, String message, String button,
                                    ConfirmCallback confirm, ConfirmCallback cancel, boolean cancelable) {
        // The positive button is always added, even when confirm is null; DialogConfirmListener
        // receives whatever was passed.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(button, new DialogConfirmListener(confirm));
        if (title != null) {
            builder.setTitle(title);
        }
        // Whether cancel is null decides if the negative button exists at all, and its label is
        // always 取消.
        if (cancel != null) {
            builder.setNegativeButton("取消", new DialogConfirmListener(cancel));
        }
        AlertDialog dialog = builder.create();
        // Kept equal to setCancelable, so back and outside taps either both close the dialog or
        // neither does.
        dialog.setCanceledOnTouchOutside(cancelable);
        // The dialog is shown before it is returned, so callers get one already on screen that
        // they can dismiss.
        dialog.show();
        return dialog;
    }

    /**
     * Hands one button of the confirm dialog to the DialogCallback.
     */
    public static final class ConfirmAnswer implements ConfirmCallback {
        public final DialogCallback callback;
        public final boolean confirm;

        public ConfirmAnswer(DialogCallback callback, boolean confirm) {
            this.callback = callback;
            this.confirm = confirm;
        }

        @Override
        public void onConfirm() {
            // A null DialogCallback turns both buttons into plain closes.
            if (callback == null) {
                return;
            }
            if (confirm) {
                callback.onConfirm();
            } else {
                callback.onCancel();
            }
        }
    }
}
