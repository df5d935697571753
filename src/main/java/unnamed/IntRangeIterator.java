/*
 * Iterator over ints from start to end in steps of step, counting up for a positive step and down
 * otherwise.
 */
package unnamed;

import kotlin.collections.IntIterator;
import java.util.NoSuchElementException;

public final class IntRangeIterator extends IntIterator {
    public final int step;
    public final int end;
    public boolean hasMore;
    public int next;

    public IntRangeIterator(int start, int end, int step) {
        this.step = step;
        this.end = end;
        this.hasMore = (this.step > 0) ? start <= end : start >= end;
        if (this.hasMore) {
            this.next = start;
        } else {
            this.next = this.end;
        }
    }

    @Override
    public boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public int nextInt() {
        int value = this.next;
        // Reaching end exactly stops iteration: start 1, end 7, step 2 yields 1, 3, 5, 7. A
        // further call throws, as does any call on an empty range, where next was set to end.
        if (value == this.end) {
            if (!this.hasMore) {
                throw new NoSuchElementException();
            }
            this.hasMore = false;
        } else {
            this.next += this.step;
        }
        return value;
    }
}
