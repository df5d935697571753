package unnamed;

import android.app.Activity;

public final class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        // Rejects null at construction, so activity is never null afterwards.
        if (activity != null) {
            this.activity = activity;
        } else {
            Intrinsics.throwParameterIsNullException("activity");
            throw null;
        }
    }
}
