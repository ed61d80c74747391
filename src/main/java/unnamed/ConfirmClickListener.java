/*
 * DialogCallback built by the feedback submit handler, holding the editor's live text until the
 * user answers.
 */
package unnamed;

import android.text.Editable;

import com.quasalin.jucent.foxue.R;
import com.quasalin.jucent.foxue.riji.activity.YiJianActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * Buttons of the feedback confirm dialog. 好的 sends the text as an analytics event, thanks the
 * user and closes the screen; 取消 leaves the text in the box.
 */
public class ConfirmClickListener implements DialogUtils.DialogCallback {

    public final YiJianSubmitClickListener submitListener;
    public final Editable text;

    public ConfirmClickListener(YiJianSubmitClickListener submitListener, Editable text) {
        this.submitListener = submitListener;
        this.text = text;
    }

    @Override
    public void onConfirm() {
        // The activity is reached through the submit listener instead of being stored here.
        YiJianActivity activity = submitListener.activity;
        // The Editable is read when 好的 is pressed, not when the dialog was opened.
        MobclickAgent.onEvent(activity, "YiJianFanKui", text.toString());
        ToastHelper.getInstance(activity).show(activity.getResources().getString(R.string.yijian_thanks));
        activity.finish();
    }

    @Override
    public void onCancel() {

    }
}
