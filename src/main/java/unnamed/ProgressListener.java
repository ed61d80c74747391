/*
 * Counterpart of RemoteProgressListener with the same method but no RemoteException.
 */
package unnamed;

/**
 * Receives progress in the local process.
 */
public interface ProgressListener {

    void notifyProgress(int addProgress, int totalProgress);
}
