package unnamed;

/**
 * A worker that CallableTask runs under its monitor: the task it holds, whether it was stopped,
 * and its state (0 idle, 1 prepared).
 */
public class Worker {
    public Runnable currentTask;
    public boolean stopped;
    public int state;

    public static Runnable getCurrentTask(Worker worker) {
        return worker.currentTask;
    }

    /** Runs the held task and marks the worker prepared. */
    public static void prepare(Worker worker) {
        worker.currentTask.run();
        worker.state = 1;
    }

    public static boolean isStopped(Worker worker) {
        return worker.stopped;
    }

    /** Drops the held task. */
    public static void finish(Worker worker) {
        worker.currentTask = null;
    }

    public static void setState(Worker worker, int state) {
        worker.state = state;
    }
}
