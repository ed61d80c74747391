/*
 * Two-step contract: onProgress may come several times with a percent, then onResult ends the
 * check.
 */
package unnamed;

/**
 * Answer of the update check (MainUtil.checkUpdate with a listener), on the main thread:
 * download progress in percent, then the end, with or without success. After a successful end
 * DataHelper.hasNewVersion tells whether a newer version exists.
 */
public interface ResultListener {
    void onProgress(int progress);

    void onResult(boolean success);
}
