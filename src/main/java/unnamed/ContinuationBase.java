package unnamed;

/**
 * A cancellation handler that belongs to a job: it keeps the job it was installed on.
 */
public abstract class ContinuationBase<J> extends CancelHandler {
    public final J job;

    public ContinuationBase(J job) {
        this.job = job;
    }
}
