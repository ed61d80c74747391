/*
 * Only a namespace for the two nested callback types. Callback gets a bare progress value, while
 * Listener also gets the task's id, file name, task object and offset.
 */
package unnamed;

/**
 * The two sides of download progress reporting: the Callback that receives each tick, and the
 * Listener that DownloadDispatcher passes it on to.
 */
public interface ProgressReporter {

    interface Callback {
        void onProgress(long progress);
    }

    interface Listener {
        /** One tick of a task: the progress since the start offset, and that offset. */
        void onProgress(int taskId, String fileName, long progress, DownloadTask task, long offset);
    }
}
