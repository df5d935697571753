/*
 * Base setup hook whose two callbacks do nothing and whose isEnabled returns true, so a subclass
 * overrides only the steps it needs.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;

public abstract class AbstractSetupHandler implements Initializer, ContextInitializer {
    @Override
    public void initialize(Context context, Glide imageLoader, Registry environment) {
    }

    @Override
    public void prepare(Context context, GlideBuilder component) {
    }

    public boolean isEnabled() {
        return true;
    }
}
