/*
 * A single no-argument method; the thread is chosen by ManagerRunnable, not here.
 */
package unnamed;

/**
 * Work that ManagerRunnable runs on the thread it is given.
 */
public interface TaskManager {

    void execute();
}
