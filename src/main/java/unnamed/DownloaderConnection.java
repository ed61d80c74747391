/*
 * Holder that ties a connection object to its DownloaderProcessManager, with the manager reference
 * fixed at construction.
 */
package unnamed;

/**
 * The connection to the downloader process, held for its process manager; DownloaderRestartTask
 * uses it to bind the downloader service again.
 */
public class DownloaderConnection {

    public final DownloaderProcessManager processManager;

    public DownloaderConnection(DownloaderProcessManager processManager) {
        this.processManager = processManager;
    }
}
