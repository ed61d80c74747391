/*
 * Shows the update download's progress on MainActivity. When the check ends, it closes and forgets
 * the progress dialog kept on the activity.
 */
package unnamed;

import android.app.ProgressDialog;

import com.quasalin.jucent.foxue.main.activity.MainActivity;

/**
 * The main screen's start-up update check: the progress dialog follows the download and is
 * closed when the check ends, with or without success.
 */
public class UpdateCallback implements ResultListener {

    public final MainActivity activity;

    public UpdateCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int progress) {
        activity.showProgress(true, progress);
    }

    @Override
    public void onResult(boolean success) {
        // The success flag is ignored, and nulling the field makes a repeated onResult do nothing.
        ProgressDialog dialog = MainActivity.getProgressDialog(activity);
        if (dialog != null) {
            dialog.dismiss();
            MainActivity.setProgressDialog(activity, null);
        }
    }
}
