/*
 * Sequence of index ranges in input. It stores the input, start index, length and next-match
 * function, and it hands them to a new MatchRangeIterator each time iterator is called. No
 * matching happens at construction.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.jvm.functions.Function2;
import java.util.Iterator;

/**
 * A sequence of ranges found in the [input] by the next-match function.
 */
public final class MatchSequence implements ItemSequence<IntRange> {
    public final CharSequence input;
    public final int startIndex;
    public final int length;
    public final Function2<CharSequence, Integer, Pair2<Integer, Integer>> nextMatch;

    public MatchSequence(CharSequence input, int startIndex, int length, Function2<? super CharSequence, ? super Integer, Pair2<Integer, Integer>> nextMatch) {
        // Only input and nextMatch are checked for null; startIndex and length are stored as
        // given.
        if (input == null) {
            Intrinsics.checkParameterIsNotNull(null, "input");
            throw null;
        }
        if (nextMatch == null) {
            Intrinsics.checkParameterIsNotNull(null, "getNextMatch");
            throw null;
        }

        this.input = input;
        this.startIndex = startIndex;
        this.length = length;
        this.nextMatch = (Function2<CharSequence, Integer, Pair2<Integer, Integer>>) nextMatch;
    }

    @Override
    public Iterator<IntRange> iterator() {
        return new MatchRangeIterator(this);
    }
}
