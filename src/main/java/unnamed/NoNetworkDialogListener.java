/*
 * Dialog callback whose two answers only write a debug line under BaseActivity's tag. The held
 * activity is never touched, so neither button changes the screen.
 */
package unnamed;

import com.quasalin.jucent.foxue.base.BaseActivity;

/**
 * No-network reminder: either button only closes it.
 */
public class NoNetworkDialogListener implements DialogUtils.DialogCallback {
    public final BaseActivity activity;

    public NoNetworkDialogListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        LogUtil.d(BaseActivity.LOG_TAG, "no network dialog confirmed");
    }

    @Override
    public void onCancel() {
        LogUtil.d(BaseActivity.LOG_TAG, "no network dialog cancelled");
    }
}
