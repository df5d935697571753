package unnamed;

import com.facebook.imagepipeline.producers.FetchState;

/**
 * Accepts every fetch state by default.
 *
 * @param <FETCH_STATE> fetch state
 */
public abstract class AbstractFetchStateFilter<FETCH_STATE extends FetchState> implements FetchStateAware<FETCH_STATE> {
    /**
     * Subclasses override this to skip fetches. The default filters nothing.
     */
    public boolean shouldFetch(FETCH_STATE fetchState) {
        return true;
    }
}
