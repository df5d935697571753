package unnamed;

import kotlin.jvm.internal.Lambda;

/**
 * Initializer of App's lazily built component: each invoke builds a new AppComponent with the
 * default modules. The lazy wrapper in App makes sure it runs once.
 */
public final class DefaultConfigFactory extends Lambda<AppComponent> implements Producer2<AppComponent> {
    public static final DefaultConfigFactory instance = new DefaultConfigFactory();

    public DefaultConfigFactory() {
        super(0);
    }

    @Override
    public AppComponent invoke() {
        return AppComponent2.newBuilder().build();
    }
}
