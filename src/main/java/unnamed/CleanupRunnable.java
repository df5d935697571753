/*
 * Drains ResourceTracker, cancels each callback registered on the owner, then empties the owner's
 * callback set.
 */
package unnamed;

import java.util.Set;

public class CleanupRunnable implements Runnable {
    public final ResourceTracker owner;

    public CleanupRunnable(ResourceTracker resourceTracker) {
        this.owner = resourceTracker;
    }

    @Override
    public void run() {
        ResourceTracker.drain();
        // Cancelling comes before clear, so every callback present at run time gets one cancel.
        for (PressCallback callback : (Set<PressCallback>) (Set) this.owner.callbacks) {
            callback.cancel();
        }
        this.owner.callbacks.clear();
    }
}
