/*
 * Size estimator that reports zero for every value it is given.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class ZeroSizeEstimator<T> implements SizeEstimator<T> {

    public int getSize(@NonNull T value) {
        return 0;
    }
}
