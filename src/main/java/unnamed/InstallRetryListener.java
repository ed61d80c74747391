/*
 * Confirm callback that hides OfficeActivity's empty view and then calls its static
 * callOpenDocument, so the document open runs again with the empty view out of the way.
 */
package unnamed;

import android.view.View;

import com.quasalin.jucent.foxue.office.OfficeActivity;

/**
 * After the viewer app failed to start, the dialog's button hides the empty view and tries to
 * open the document again.
 */
public class InstallRetryListener implements DialogUtils.ConfirmCallback {

    public final OfficeActivity activity;

    public InstallRetryListener(OfficeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        OfficeActivity.getEmptyView(activity).setVisibility(View.GONE);
        OfficeActivity.callOpenDocument(activity);
    }
}
