package unnamed;

/** ExecutorHandler's message 1001, run on the owner's second executor. */
public class SecondMessageTask implements Runnable {
    public final ExecutorOwner owner;

    public SecondMessageTask(ExecutorOwner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.onSecondMessage();
    }
}
