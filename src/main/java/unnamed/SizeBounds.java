/*
 * Holds a lower and upper size bound, a SparseIntArray and flags. The constructor requires 0 ≤
 * lowerBound ≤ upperBound, and the short form sets flags to −1.
 */
package unnamed;

import android.util.SparseIntArray;

public class SizeBounds {
    public boolean enabled;
    public final int flags;
    public final int lowerBound;
    public final SparseIntArray sizeMap;
    public final int upperBound;

    public SizeBounds(int lowerBound, int upperBound, SparseIntArray sparseIntArray) {
        this(lowerBound, upperBound, sparseIntArray, 0, Integer.MAX_VALUE, -1);
    }

    public SizeBounds(int lowerBound, int upperBound, SparseIntArray sparseIntArray, int i, int i2, int i3) {
        boolean z = true;
        // For example, (10, 5) or (−1, 4) fails checkState, while (0, 0) passes.
        if (lowerBound < 0 || upperBound < lowerBound) {
            z = false;
        }
        ViewUtils.checkState(z);
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        this.sizeMap = sparseIntArray;
        this.flags = i3;
    }
}
