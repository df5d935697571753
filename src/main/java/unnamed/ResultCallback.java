package unnamed;

/** Outcome of a callable run by CallableTask2: its result, a cancellation, or an error. */
public interface ResultCallback {
    void onResult(Object result);

    void onCancelled();

    void onError(Exception error);
}
