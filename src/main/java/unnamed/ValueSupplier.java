package unnamed;

import com.facebook.common.internal.Supplier;

/**
 * Gives a value on demand; it is Fresco's Supplier, so config suppliers (memory cache params,
 * cache directories) can be handed to the image pipeline as they are.
 */
public interface ValueSupplier<T> extends Supplier<T> {
}
