/*
 * A Sequence that maps each element of a source sequence through a transformer function. Both
 * arguments are checked for null at construction and stored unchanged. Each iterator() call
 * returns a new MappingIterator built from this sequence.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.jvm.functions.Function1;
import java.util.Iterator;

public final class TransformingSequence<T, R> implements Sequence<R> {
    public final Sequence<T> source;
    public final Function1<T, R> transformer;

    public TransformingSequence(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transformer) {
        if (sequence == null) {
            Intrinsics.checkNotNullParameter(null, "sequence");
            throw null;
        } else if (transformer == null) {
            Intrinsics.checkNotNullParameter(null, "transformer");
            throw null;
        } else {
            // Unchecked casts narrow the wildcard types to the exact type parameters of the stored
            // fields.
            this.source = (Sequence<T>) sequence;
            this.transformer = (Function1<T, R>) transformer;
        }
    }

    @Override
    public Iterator<R> iterator() {
        return new MappingIterator(this);
    }
}
