package unnamed;

import java.util.concurrent.Executor;

/**
 * Owns two executors that ExecutorHandler hands its two messages to: 1000 runs onFirstMessage on
 * firstExecutor, 1001 onSecondMessage on secondExecutor.
 */
public class ExecutorOwner {
    public final Executor firstExecutor;
    public final Executor secondExecutor;
    public final Runnable firstWork;
    public final Runnable secondWork;

    public ExecutorOwner(Executor firstExecutor, Executor secondExecutor, Runnable firstWork, Runnable secondWork) {
        this.firstExecutor = firstExecutor;
        this.secondExecutor = secondExecutor;
        this.firstWork = firstWork;
        this.secondWork = secondWork;
    }

    public void onFirstMessage() {
        firstWork.run();
    }

    public void onSecondMessage() {
        secondWork.run();
    }
}
