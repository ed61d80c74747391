/*
 * ServiceConnection that binds the service class it was given and keeps a restarting flag.
 * setRestarting lets other code raise the flag before binding again, and onServiceConnected clears
 * it. onServiceDisconnected does nothing, so the flag keeps whatever value others set until a
 * connection arrives.
 */
package unnamed;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Keeps the downloader service (running in its own process) bound. While a restart is under way
 * restarting is true; it is cleared once the service is connected again.
 */
public class DownloaderProcessManager implements ServiceConnection {

    private static final String TAG = "DownloaderProcess";

    public final Class<? extends Service> serviceClass;
    /**
     * A plain field with no synchronization; ServiceConnection callbacks arrive on the main
     * thread.
     */
    public boolean restarting;

    public DownloaderProcessManager(Class<? extends Service> serviceClass) {
        this.serviceClass = serviceClass;
    }

    public static String getTag() {
        return TAG;
    }

    public static void setRestarting(DownloaderProcessManager manager, boolean restarting) {
        manager.restarting = restarting;
    }

    /** Binds the downloader service, creating it if needed. */
    public void bindService(Context context, ServiceConnection connection) {
        // BIND_AUTO_CREATE starts the service if it is not running, and the connection passed in,
        // not necessarily this object, receives the callbacks.
        context.bindService(new Intent(context, serviceClass), connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        this.restarting = false;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Binding again is DownloaderRestartTask's job.
    }
}
