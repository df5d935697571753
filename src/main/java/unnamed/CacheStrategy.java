package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;
import com.bumptech.glide.request.transition.ViewAnimationFactory;

public class CacheStrategy<R> implements TransitionFactory<R> {
    public final ViewAnimationFactory<R> cacheFactory;
    public Transition<R> cachedResult;

    public CacheStrategy(ViewAnimationFactory<R> factory) {
        cacheFactory = factory;
    }

    @Override
    public Transition<R> build(DataSource source, boolean isTransformedResource) {
        // Memory-cache hits and untransformed resources get no animation. Otherwise one
        // ViewTransition is built by the animation factory on first use and reused for every later
        // build.
        if (source == DataSource.MEMORY_CACHE || !isTransformedResource) {
            return NoTransition.get();
        } else {
            if (cachedResult == null) {
                cachedResult = cacheFactory.build(source, true);
            }
            return cachedResult;
        }
    }
}
