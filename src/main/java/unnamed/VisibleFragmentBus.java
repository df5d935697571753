package unnamed;

import com.fenrelor.core.base.BaseFragment;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keeps the pager fragments that are visible to the user. A fragment in a ViewPager is resumed
 * with its neighbours, so its page is counted here instead: registering records the page as
 * entered, unregistering reports it as left. Registering twice counts once.
 */
public final class VisibleFragmentBus {
    public final Set<Object> visible = new LinkedHashSet<>();
    public final PageTracker tracker;

    public VisibleFragmentBus(PageTracker tracker) {
        this.tracker = tracker;
    }

    public void register(Object fragment) {
        if (visible.add(fragment) && fragment instanceof BaseFragment) {
            tracker.onPageResume((BaseFragment) fragment);
        }
    }

    public void unregister(Object fragment) {
        if (visible.remove(fragment) && fragment instanceof BaseFragment) {
            tracker.onFragmentPause((BaseFragment) fragment);
        }
    }
}
