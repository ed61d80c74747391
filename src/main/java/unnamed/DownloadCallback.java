/*
 * Declares the hooks a download flow calls. They cover installing a file at a path, reporting
 * status and events for a list position, a yes/no confirmation step, passing the downloader's info
 * object, and supplying a name.
 */
package unnamed;

import android.content.Context;

import com.ss.android.socialbase.downloader.g.c;

public interface DownloadCallback {

    void installApk(Context context, String filePath);
    void onDownloadStatus(int position, String downloadUrl, int requestPermission, long downloadId);
    boolean confirmAction(boolean startDownloadOrInstall);
    void onDownloadInfo(c downloadInfo);
    void onDownloadEvent(int position, String fileName, String filePath, String downLoadUrl);
    String getName();
}
