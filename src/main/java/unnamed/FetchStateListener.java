package unnamed;

import com.facebook.imagepipeline.producers.FetchState;

/** A fetch's listener bound to its state: a cancellation goes to the owner with that state. */
public class FetchStateListener implements FetchStateAware.Listener {
    public final CancellationHandler owner;
    public final FetchState state;

    public FetchStateListener(CancellationHandler owner, FetchState state) {
        this.owner = owner;
        this.state = state;
    }

    /** Told that the fetch of a state was cancelled. */
    public interface CancellationHandler {
        void onCancellation(FetchState state);
    }
}
