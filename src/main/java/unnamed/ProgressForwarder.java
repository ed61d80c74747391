/*
 * Progress callback that fixes a dispatcher, task id, file name, task, offset and listener at
 * creation. It forwards each progress value, together with those, to DownloadDispatcher's static
 * dispatchProgress.
 */
package unnamed;

public class ProgressForwarder implements ProgressReporter.Callback {
    public final int taskId;
    public final String fileName;
    public final DownloadTask task;
    /**
     * Stored as given and passed along with every progress value. This class does no arithmetic
     * with it.
     */
    public final long offset;
    public final ProgressReporter.Listener listener;
    public final DownloadDispatcher downloader;

    public ProgressForwarder(DownloadDispatcher downloader, int taskId, String fileName, DownloadTask task, long offset, ProgressReporter.Listener listener) {
        this.downloader = downloader;
        this.taskId = taskId;
        this.fileName = fileName;
        this.task = task;
        this.offset = offset;
        this.listener = listener;
    }

    @Override
    public void onProgress(long progress) {
        DownloadDispatcher.dispatchProgress(downloader, taskId, fileName, progress, task, offset, listener);
    }
}
