package unnamed;

import androidx.annotation.NonNull;

/**
 * Gives a number for a value (ZeroSizeEstimator gives 0 for every value); TypeAdapterRegistry
 * keeps one per registered type.
 */
public interface SizeEstimator<T> {
    int getSize(@NonNull T value);
}
