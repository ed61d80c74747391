/*
 * Adapts a downloader callback to the version check. Progress passes through to an optional
 * ResultListener. A finished download is read as text from localPath and given to
 * MainUtil.checkUpdate, and either ending reports a single result to the listener.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Answer of the version file download: reads the file at localPath and hands its text to
 * MainUtil.checkUpdate; a failed download changes nothing. An optional listener hears the
 * progress and the end.
 */
public class VersionCallback implements HttpDownloader.Callback {
    public final String localPath;
    public final Context context;
    public final ResultListener listener;

    /**
     * Used when nobody needs the progress or the result; every listener call is guarded against
     * null.
     */
    public VersionCallback(String localPath, Context context) {
        this(localPath, context, null);
    }

    public VersionCallback(String localPath, Context context, ResultListener listener) {
        this.localPath = localPath;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onProgress(int progress) {
        if (listener != null) {
            listener.onProgress(progress);
        }
    }

    @Override
    public void onSuccess(File file) {
        String json = HttpDownloader.readText(new File(localPath));
        // A download that finishes but leaves no readable text reports false and skips the update
        // check.
        boolean read = json != null;
        if (read) {
            MainUtil.checkUpdate(context, json);
        }
        if (listener != null) {
            listener.onResult(read);
        }
    }

    @Override
    public void onFailure(String error) {
        LogUtil.e(MainUtil.TAG, "版本信息下载失败：" + error);
        if (listener != null) {
            listener.onResult(false);
        }
    }
}
