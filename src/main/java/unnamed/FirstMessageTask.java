package unnamed;

/** ExecutorHandler's message 1000, run on the owner's first executor. */
public class FirstMessageTask implements Runnable {
    public final ExecutorOwner owner;

    public FirstMessageTask(ExecutorOwner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.onFirstMessage();
    }
}
