package unnamed;

import android.app.Activity;

/**
 * A fragment that may handle the back press of its host activity. It returns true when it has
 * consumed the press, false to let the activity's default back handling run.
 */
public interface ClickHandler {
    boolean onBackPressed(Activity activity);

    /** The host activity's name for {@link #onBackPressed(Activity)}. */
    default boolean handleBackPressed(Activity activity) {
        return onBackPressed(activity);
    }
}
