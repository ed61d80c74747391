/*
 * Dialog that keeps its message, button texts and listeners in fields until the views exist.
 * onCreate finds the views, attaches a ButtonClick to each button and calls applyTexts. Every
 * setter also calls applyTexts, which does nothing before onCreate, so values set early appear
 * when the dialog is first shown. A null no-text hides the no button and leaves a single-button
 * dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quasalin.jucent.foxue.R;

/**
 * Message dialog with a yes and a no button (layout dialog_custom). Texts and listeners may be
 * set before or after show(); a button runs its listener, then closes the dialog.
 */
public class CustomDialog extends Dialog {

    public interface OnYesClickListener {
        void onYesClick();
    }

    public interface OnNoClickListener {
        void onNoClick();
    }

    public String message;
    public String yesText;
    public String noText;
    public OnYesClickListener yesListener;
    public OnNoClickListener noListener;
    /**
     * This stays null until onCreate, and applyTexts treats it as the sign that all three views
     * are ready.
     */
    public TextView messageView;
    public Button yesButton;
    public Button noButton;

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom);
        messageView = findViewById(R.id.dialog_message);
        yesButton = findViewById(R.id.dialog_yes);
        noButton = findViewById(R.id.dialog_no);
        yesButton.setOnClickListener(new ButtonClick(this, true));
        noButton.setOnClickListener(new ButtonClick(this, false));
        // Pushes any values set before show() into the views that were just found.
        applyTexts();
    }

    public void setMessage(String message) {
        this.message = message;
        applyTexts();
    }

    public void setYesButton(String text, OnYesClickListener listener) {
        yesText = text;
        yesListener = listener;
        applyTexts();
    }

    public void setNoButton(String text, OnNoClickListener listener) {
        noText = text;
        noListener = listener;
        applyTexts();
    }

    /**
     * Drops the message, button texts and listeners.
     */
    public void resetState() {
        // After this the no button is GONE and the message and yes label are empty until the
        // setters run again.
        message = null;
        yesText = null;
        noText = null;
        yesListener = null;
        noListener = null;
        applyTexts();
    }

    private void applyTexts() {
        // Before onCreate the views are null, so values stay in the fields and are applied in
        // onCreate.
        if (messageView == null) {
            return;
        }
        messageView.setText(message == null ? "" : message);
        yesButton.setText(yesText == null ? "" : yesText);
        noButton.setText(noText == null ? "" : noText);
        // The no button shows only when it has text; for example, setNoButton(null, listener)
        // hides it.
        noButton.setVisibility(noText == null ? View.GONE : View.VISIBLE);
    }

    /**
     * Click on the yes or the no button.
     */
    public static final class ButtonClick implements View.OnClickListener {
        public final CustomDialog dialog;
        /**
         * True for the yes button and false for the no button.
         */
        public final boolean yes;

        public ButtonClick(CustomDialog dialog, boolean yes) {
            this.dialog = dialog;
            this.yes = yes;
        }

        @Override
        public void onClick(View v) {
            if (yes && dialog.yesListener != null) {
                dialog.yesListener.onYesClick();
            } else if (!yes && dialog.noListener != null) {
                dialog.noListener.onNoClick();
            }
            // Dismiss runs after the listener, even when none is set, so every tap on either
            // button closes the dialog.
            dialog.dismiss();
        }
    }
}
