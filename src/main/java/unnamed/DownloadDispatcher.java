/*
 * Static relay that calls listener.onProgress with task id, file name, progress, task and offset,
 * in the order received.
 */
package unnamed;

/**
 * Passes download progress on to the listener of each task.
 */
public class DownloadDispatcher {

    public static void dispatchProgress(DownloadDispatcher dispatcher, int taskId, String fileName, long progress, DownloadTask task, long offset, ProgressReporter.Listener listener) {
        listener.onProgress(taskId, fileName, progress, task, offset);
    }
}
