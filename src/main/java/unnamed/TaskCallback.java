/*
 * onFailure carries a text reason, while onSuccess carries nothing.
 */
package unnamed;

/**
 * Answer of a note task (AddBeiZhuTask, RemoveBeiZhuTask), given on the task's thread.
 */
public interface TaskCallback {
    void onSuccess();

    void onFailure(String reason);
}
