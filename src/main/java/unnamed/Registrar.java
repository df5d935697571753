package unnamed;

import com.bumptech.glide.manager.LifecycleListener;

/**
 * Adds and removes lifecycle listeners.
 */
public interface Registrar {
    void register(LifecycleListener listener);

    void unregister(LifecycleListener listener);
}
