/*
 * download() starts a Job thread that runs fetch(). fetch opens the connection and streams the
 * body into a .part temp file beside the target, reporting whole-percent progress, then renames
 * the temp file onto the target. Every answer is wrapped in a Report and posted to the main
 * looper; nothing is posted when the callback is null. readText is a separate helper that reads a
 * whole file as UTF-8.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Downloads a URL into a file on a background thread and reports progress, success and failure
 * on the main thread. The data goes to a temporary file first and replaces the target only when
 * complete, so a failed download leaves an earlier file as it was.
 */
public class HttpDownloader {
    public static final String TAG = "HttpDownloader";
    /**
     * Used for both the connect and the read timeout, so each can take up to 15 s.
     */
    public static final int TIMEOUT_MS = 15000;

    /**
     * Answer of a download, on the main thread.
     */
    public interface Callback {
        void onProgress(int progress);

        void onSuccess(File file);

        void onFailure(String error);
    }

    public static void download(String url, String path, Callback callback) {
        new Thread(new Job(url, path, callback)).start();
    }

    /**
     * The download itself, on the calling thread; the answers still go to the main thread.
     */
    public static void fetch(String url, String path, Callback callback) {
        File target = new File(path);
        File temp = null;
        HttpURLConnection connection = null;
        try {
            // The absolute form is taken so a relative path still has a parent directory to create
            // and to hold the temp file.
            File parent = target.getAbsoluteFile().getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            int code = connection.getResponseCode();
            // Any status other than 200 is a failure reported as "HTTP " plus the code; the
            // finally block still disconnects.
            if (code != HttpURLConnection.HTTP_OK) {
                post(new Report(callback, Report.FAILURE, 0, null, "HTTP " + code));
                return;
            }
            // getContentLength gives -1 when the server sends no length; then total is not
            // positive and no progress is reported.
            long total = connection.getContentLength();
            // The temp name starts with the target's name and the file sits in the same directory,
            // so the final rename stays on one file system.
            temp = File.createTempFile(target.getName(), ".part", parent);
            long done = 0;
            int lastPercent = -1;
            // Both streams close at the end of this block, before the rename, so the temp file is
            // complete when it is moved.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0) {
                        // Progress is an integer percent: 8192 of 200000 bytes gives 819200 /
                        // 200000 = 4. Multiplying as a long avoids overflow on large files.
                        int percent = (int) (done * 100 / total);
                        // A report goes out only when the percent changes, so a download makes at
                        // most 101 progress posts.
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            post(new Report(callback, Report.PROGRESS, percent, null, null));
                        }
                    }
                }
            }
            if (!temp.renameTo(target)) {
                throw new java.io.IOException("cannot move download to " + path);
            }
            // Clearing temp after the rename keeps the finally block from deleting the finished
            // target.
            temp = null;
            post(new Report(callback, Report.SUCCESS, 100, target, null));
        } catch (Exception e) {
            LogUtil.e(TAG, url + " failed: " + e);
            post(new Report(callback, Report.FAILURE, 0, null, String.valueOf(e)));
        } finally {
            if (temp != null) {
                temp.delete();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * The whole file as UTF-8 text; null when it cannot be read.
     */
    public static String readText(File file) {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogUtil.e(TAG, "read " + file + " failed: " + e);
            // A null or unreadable file both end here and return null.
            return null;
        }
    }

    private static void post(Report report) {
        // Reports with a null callback are dropped here, which is why Report.run can call the
        // callback without a check.
        if (report.callback != null) {
            // Each report gets a new Handler on the main looper; posting keeps the callbacks in
            // the order fetch issued them.
            new Handler(Looper.getMainLooper()).post(report);
        }
    }

    /**
     * One download on its own thread.
     */
    public static final class Job implements Runnable {
        public final String url;
        public final String path;
        public final Callback callback;

        public Job(String url, String path, Callback callback) {
            this.url = url;
            this.path = path;
            this.callback = callback;
        }

        @Override
        public void run() {
            fetch(url, path, callback);
        }
    }

    /**
     * One answer, delivered on the main thread.
     */
    public static final class Report implements Runnable {
        public static final int PROGRESS = 0;
        public static final int SUCCESS = 1;
        public static final int FAILURE = 2;
        public final Callback callback;
        public final int kind;
        public final int progress;
        public final File file;
        public final String error;

        public Report(Callback callback, int kind, int progress, File file, String error) {
            this.callback = callback;
            this.kind = kind;
            this.progress = progress;
            this.file = file;
            this.error = error;
        }

        @Override
        public void run() {
            // kind selects the callback method; any value other than PROGRESS or SUCCESS is
            // treated as a failure.
            if (kind == PROGRESS) {
                callback.onProgress(progress);
            } else if (kind == SUCCESS) {
                callback.onSuccess(file);
            } else {
                callback.onFailure(error);
            }
        }
    }
}
