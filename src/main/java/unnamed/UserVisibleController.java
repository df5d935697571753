/*
 * Tracks whether a fragment is visible to the user and reports changes through a callback
 * interface. The constructor requires both the fragment and the callback, failing with Kotlin's
 * null-parameter error otherwise, and leaves name null.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;

public final class UserVisibleController {
    public static final String TAG = "FragmentUserVisibleController";
    public final String name;
    public final Fragment fragment;
    public final UserVisibleCallback callback;
    /**
     * Starts false, since the constructor does not set it.
     */
    public boolean userVisible;

    public UserVisibleController(Fragment fragment, UserVisibleCallback userVisibleCallback) {
        if (fragment == null) {
            Intrinsics.checkNotNullParameter(null, "fragment");
            throw null;
        } else if (userVisibleCallback == null) {
            Intrinsics.checkNotNullParameter(null, "userVisibleCallback");
            throw null;
        } else {
            this.fragment = fragment;
            this.callback = userVisibleCallback;
            this.name = null;
        }
    }

    /**
     * Receives the visibility reports: the dispatch methods get the new visibility, and the last
     * one also gets whether it changed.
     */
    public interface UserVisibleCallback {
        boolean isUserVisible();

        void dispatchPendingVisibility(boolean visible);

        void dispatchVisibilityChanged(boolean visible);

        void dispatchVisibilityChangedWithState(boolean visible, boolean changed);
    }
}
