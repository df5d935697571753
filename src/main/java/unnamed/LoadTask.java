/*
 * Runnable that binds a TargetTask to a Target2 at construction and calls task.execute(target)
 * whenever run is invoked.
 */
package unnamed;

public class LoadTask implements Runnable {
    public final TargetTask task;
    public final Target2 target;


    public LoadTask(TargetTask task, Target2 target) {
        this.task = task;
        this.target = target;
    }

    @Override
    public void run() {
        task.execute(target);
    }
}
