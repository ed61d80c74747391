/*
 * Runnable that builds the local path for the version file under the app's base storage folder and
 * starts the download. It hands that path, the context and the listener to VersionCallback, which
 * then owns the rest of the flow.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * The update check on a background thread: downloads the version file and lets VersionCallback
 * apply it and answer the listener.
 */
public class BackgroundTask implements Runnable {
    public final Context context;
    public final ResultListener resultListener;

    public BackgroundTask(Context context, ResultListener resultListener) {
        this.context = context;
        this.resultListener = resultListener;
    }

    @Override
    public void run() {
        // Every run uses the same fixed file name, so each check targets the same local path.
        String localPath = StoragePaths.getBasePath() + File.separator + "app_version.json";
        HttpDownloader.fetch(MainUtil.VERSION_URL, localPath, new VersionCallback(localPath, context, resultListener));
    }
}
