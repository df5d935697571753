/*
 * A callback for a task that ends by cancel, completion with a result, or error.
 */
package unnamed;

public interface TaskCallback {
    void onCancel();

    void onComplete(Object obj);

    void onError(TaskError taskError);
}
