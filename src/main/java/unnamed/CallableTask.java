/*
 * Runs one step of a Worker's lifecycle while holding the worker's monitor, so the step can be
 * submitted to an executor; call always returns null.
 */
package unnamed;

import java.util.concurrent.Callable;

public class CallableTask implements Callable {
    public final Worker task;

    public CallableTask(Worker task) {
        this.task = task;
    }

    @Override
    public Object call() throws Exception {
        runTask();
        return null;
    }

    public Void runTask() throws Exception {
        synchronized (task){
            // Nothing is done when the worker has no current task; a stopped worker is finished
            // and reset to state 0.
            if (Worker.getCurrentTask(task) == null){
                return null;
            }
            Worker.prepare(task);
            if (Worker.isStopped(task)){
                Worker.finish(task);
                Worker.setState(task, 0);
            }
            return null;
        }
    }
}
