/*
 * Wraps one Activity reference that is never null: passing null makes Kotlin's parameter check
 * throw a NullPointerException naming the activity parameter.
 */
package unnamed;

import android.app.Activity;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        if (activity != null) {
            this.activity = activity;
        } else {
            Intrinsics.checkNotNullParameter(null, "activity");
            throw null;
        }
    }
}
