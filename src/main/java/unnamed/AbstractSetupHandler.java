package unnamed;

import android.content.Context;

/**
 * Both hooks do nothing by default and isEnabled is true, so subclasses override only what they
 * need.
 */
public abstract class AbstractSetupHandler implements Initializer, ContextInitializer {
    @Override
    public void initialize(Context context, ImageLoader imageLoader, Environment2 environment) {
    }

    @Override
    public void prepare(Context context, Component component) {
    }

    public boolean isEnabled() {
        return true;
    }
}
