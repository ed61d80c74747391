/*
 * Connects SuperFileView's request for a file path to OfficeActivity: when the view asks, this
 * calls the activity's static callOpenDocument.
 */
package unnamed;

import com.quasalin.jucent.foxue.base.widget.SuperFileView;
import com.quasalin.jucent.foxue.office.OfficeActivity;

/**
 * When the document view asks for its file, the screen opens its document.
 */
public class FilePathListener implements SuperFileView.OnGetFilePathListener {

    public final OfficeActivity activity;

    public FilePathListener(OfficeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetFilePath(SuperFileView superFileView) {
        // The superFileView argument is not used here; only the stored activity is.
        OfficeActivity.callOpenDocument(activity);
    }
}
