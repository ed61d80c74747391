/*
 * Lazily created singleton that downloads the remote config to a fixed file under the base storage
 * path. startSync() starts the download with this object as callback, and onSuccess reads the file
 * back as text and passes it to both consumers in turn.
 */
package unnamed;

import java.io.File;

/**
 * Fetches the remote config file and hands its text to MainUtil.onRemoteConfig (ad-block flags,
 * revenue switch) and MainUtil.postBanner (notice on the bus). A failed fetch changes nothing.
 */
public class DataSyncManager implements HttpDownloader.Callback {
    public static DataSyncManager instance;

    /**
     * Synchronized so that two threads calling at once get the same instance.
     */
    public static synchronized DataSyncManager getInstance() {
        if (instance == null) {
            instance = new DataSyncManager();
        }
        return instance;
    }

    public String getLocalPath() {
        return StoragePaths.getBasePath() + File.separator + "remote_config.json";
    }

    public void startSync() {
        HttpDownloader.download(MainUtil.VERSION_URL, getLocalPath(), this);
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onSuccess(File file) {
        String text = HttpDownloader.readText(file);
        // A null read skips both consumers.
        if (text == null) {
            return;
        }
        MainUtil.onRemoteConfig(text);
        MainUtil.postBanner(text);
    }

    @Override
    public void onFailure(String error) {
        LogUtil.e(MainUtil.TAG, "远程配置获取失败：" + error);
    }
}
