/*
 * Zero-argument Kotlin lambda, shared through INSTANCE, that builds a new AuthManager with a null
 * argument each time it is invoked.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;



public final class NewStateFactory extends Lambda implements Producer2 {
    public static final NewStateFactory INSTANCE = new NewStateFactory();

    public NewStateFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new AuthManager(null);
    }
}
