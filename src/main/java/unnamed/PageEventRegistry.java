/*
 * The getters return the static ArrayLists themselves, so every caller shares the same two lists
 * and any change made through one getter is visible to all.
 */
package unnamed;

import com.fenrelor.wzgame.app.dc.entity.PageEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Lazily created singleton holding two static lists of page events.
 */
public class PageEventRegistry {

    /**
     * volatile lets the unlocked first null check see a fully built instance. The second check
     * inside the lock stops two threads from both creating one.
     */
    public static volatile PageEventRegistry instance;
    public static List<PageEvent> pendingEvents = new ArrayList<>();
    public static List<PageEvent> sentEvents = new ArrayList<>();

    public static PageEventRegistry getInstance() {
        if (instance == null) {
            synchronized (PageEventRegistry.class) {
                if (instance == null) {
                    instance = new PageEventRegistry();
                }
            }
        }
        return instance;
    }

    public List<PageEvent> getPendingEvents() {
        return pendingEvents;
    }

    public List<PageEvent> getSentEvents() {
        return sentEvents;
    }
}
