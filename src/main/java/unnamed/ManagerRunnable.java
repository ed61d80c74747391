/*
 * Runnable that calls execute() on the task manager it holds, so that call can be handed to a
 * thread or handler.
 */
package unnamed;

public class ManagerRunnable implements Runnable {

    public final TaskManager manager;

    public ManagerRunnable(TaskManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.execute();
    }
}
