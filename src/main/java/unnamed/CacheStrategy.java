package unnamed;

public class CacheStrategy<R> implements TransitionFactory<R> {
    public final ViewTransition.ViewTransitionAnimationFactory cacheFactory;
    public Transition<R> cachedResult;

    public CacheStrategy(ViewTransition.ViewTransitionAnimationFactory factory) {
        cacheFactory = factory;
    }

    @Override
    public Transition<R> build(DataSource source, boolean isTransformedResource) {
        // Memory-cache hits and untransformed resources get no animation. Otherwise one
        // ViewTransition is created on first use and reused for every later build.
        if (source == DataSource.MEMORY_CACHE || !isTransformedResource) {
            return (Transition<R>) NoTransition.NO_ANIMATION;
        } else {
            if (cachedResult == null) {
                cachedResult = new ViewTransition<>(cacheFactory);
            }
            return cachedResult;
        }
    }
}
