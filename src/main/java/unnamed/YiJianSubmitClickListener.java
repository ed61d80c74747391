/*
 * Handles the submit click for the activity's text field. Non-empty text opens a confirmation
 * dialog whose listener receives the Editable, and empty text shows a toast asking the user to
 * write something.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.quasalin.jucent.foxue.R;
import com.quasalin.jucent.foxue.riji.activity.YiJianActivity;

public class YiJianSubmitClickListener implements View.OnClickListener {

    public final YiJianActivity activity;

    public YiJianSubmitClickListener(YiJianActivity yiJianActivity) {
        this.activity = yiJianActivity;
    }

    @Override
    public void onClick(View view) {
        Editable text = YiJianActivity.getEditText(this.activity).getText();
        // A null Editable returns silently, without a toast.
        if (text == null) {
            return;
        }
        // TextUtils.isEmpty checks only length, so whitespace-only input still reaches the
        // confirmation dialog.
        if (!TextUtils.isEmpty(text.toString())) {
            DialogUtils.showConfirmDialog(activity, activity.getResources().getString(R.string.are_you_sure), new ConfirmClickListener(this, text));
            return;
        }
        ToastHelper.getInstance(this.activity).show(this.activity.getResources().getString(R.string.please_write));
    }
}
