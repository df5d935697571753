/*
 * Provider that returns the activity held by the given ActivityHolder. The field is read on each
 * get call, not at construction, and is passed through CoroutinesKt.checkNotNull with a message
 * before it is returned.
 */
package unnamed;

import javax.inject.Provider;
import android.app.Activity;

public final class ActivityProvider implements Provider {
    public final ActivityHolder module;

    @Override
    public Object get() {
        Activity provided = this.module.activity;
        CoroutinesKt.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }

    public ActivityProvider(ActivityHolder module) {
        this.module = module;
    }
}
