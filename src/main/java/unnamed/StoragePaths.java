/*
 * Stateless: the folder is looked up on every call, so a later mount changes the result.
 */
package unnamed;

import com.quasalin.jucent.foxue.base.AppContext;

import java.io.File;

/**
 * Folders the app writes to.
 */
public class StoragePaths {

    /**
     * The app's external files folder, or its internal files folder when no external storage is
     * mounted. No trailing separator.
     */
    public static String getBasePath() {
        // getExternalFilesDir gives null when shared storage is not mounted.
        File dir = AppContext.context.getExternalFilesDir(null);
        if (dir == null) {
            dir = AppContext.context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }
}
