package unnamed;

/** Completes the ResultTask a (bolts' TaskCompletionSource): with a result, an error, or cancelled. */
public class A<TResult> {
    public final ResultTask<TResult> a = new ResultTask<>();

    public void a(Exception error) {
        if (!a.trySetError(error)) {
            throw new IllegalStateException("Cannot set the error on a completed task.");
        }
    }

    public void setResult(TResult result) {
        if (!a.trySetResult(result)) {
            throw new IllegalStateException("Cannot set the result of a completed task.");
        }
    }

    public void setCancelled() {
        if (!a.trySetCancelled()) {
            throw new IllegalStateException("Cannot cancel a completed task.");
        }
    }
}
