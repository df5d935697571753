package unnamed;

import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument function with one shared INSTANCE that builds a new ToastManager(null) on each
 * invoke.
 */
public final class ToastManagerSupplier extends Lambda implements Producer2 {
    public static final ToastManagerSupplier INSTANCE = new ToastManagerSupplier();

    public ToastManagerSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ToastManager(null);
    }
}
