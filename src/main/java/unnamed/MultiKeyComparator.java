/*
 * Comparator that orders values by selector functions taken in turn.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.util.Comparator;

/**
 * A comparator for multiple criteria.
 */
public final class MultiKeyComparator<T> implements Comparator<T> {
    public final Function1[] comparators;

    @Override
    public final int compare(T a, T b) {
        for (Function1 selector : comparators) {
            int res = ViewUtils.compareValues((Comparable) selector.invoke(a), (Comparable) selector.invoke(b));
            // With selectors age then name, differing ages settle the order and equal ages fall
            // through to name; if every selector ties, or there are none, the result is 0.
            if (res != 0) return res;
        }
        return 0;
    }

    public MultiKeyComparator(Function1[] comparators) {
        this.comparators = comparators;
    }
}
