/*
 * Same signature as ProgressListener except for the RemoteException, which callers must handle on
 * each call.
 */
package unnamed;

import android.os.RemoteException;

/**
 * Receives progress in another process; a call may fail with a RemoteException.
 */
public interface RemoteProgressListener {

    void notifyProgress(int addProgress, int totalProgress) throws RemoteException;
}
