/*
 * Runnable that marks the connection's process manager as restarting and then binds its service
 * again with the app context. The manager is passed as its own connection.
 */
package unnamed;

public class DownloaderRestartTask implements Runnable {
    public final DownloaderConnection downloader;

    public DownloaderRestartTask(DownloaderConnection downloader) {
        this.downloader = downloader;
    }

    @Override
    public void run() {
        LogUtil.d(DownloaderProcessManager.getTag(), "run: restart downloader process !!");
        // The flag is set before the bind attempt and stays set even if binding throws.
        DownloaderProcessManager.setRestarting(downloader.processManager, true);

        try {
            downloader.processManager.bindService(DownloadComponentManager.getAppContext(), downloader.processManager);
        } catch (Throwable e) {
            // Any Throwable, errors included, is printed and swallowed so run never throws.
            e.printStackTrace();
        }
    }
}
