package unnamed;

/**
 * One download, as the progress callbacks name it.
 */
public class DownloadTask {
}
