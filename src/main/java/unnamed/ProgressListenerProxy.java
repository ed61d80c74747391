/*
 * Adapts a remote progress listener to the local ProgressListener interface and passes both counts
 * through unchanged.
 */
package unnamed;

import android.os.RemoteException;

public final class ProgressListenerProxy implements ProgressListener {
    public final RemoteProgressListener remote;

    public ProgressListenerProxy(RemoteProgressListener remote) {
        this.remote = remote;
    }

    @Override
    public void notifyProgress(int addProgress, int totalProgress) {
        try {
            this.remote.notifyProgress(addProgress, totalProgress);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
