package unnamed;

import android.os.Process;

/** Runs a task of a NamedThreadFactory's thread at the factory's priority. */
public class PriorityRunnable implements Runnable {
    public final NamedThreadFactory factory;
    public final Runnable runnable;

    public PriorityRunnable(NamedThreadFactory factory, Runnable runnable) {
        this.factory = factory;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        try {
            Process.setThreadPriority(NamedThreadFactory.priorityOf(factory));
        } catch (Throwable ignored) {
            // The priority is only a hint; the task runs either way.
        }
        runnable.run();
    }
}
