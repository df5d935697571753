package unnamed;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;

/**
 * Tells each added listener that it has started; removing a listener does nothing.
 */
public class StartStopObserver implements Lifecycle {

    /**
     * No reference to the listener is kept, so nothing can stop it later.
     */
    @Override
    public void addListener(LifecycleListener listener) {
        // on start
        listener.onStart();
    }

    @Override
    public void removeListener(LifecycleListener listener) {

    }
}
