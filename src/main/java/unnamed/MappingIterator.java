/*
 * Lazy, read-only iterator over a TransformingSequence. Each next call pulls one element from the
 * sequence's source and returns the transformer's result for it, so no element is transformed
 * before it is requested.
 */
package unnamed;

import java.util.Iterator;

public final class MappingIterator implements Iterator, IteratorMarker {
  public final TransformingSequence sequence;
  public final Iterator iterator;

  public MappingIterator(TransformingSequence sequence) {
    this.sequence = sequence;
    // The source iterator is taken once here, so each MappingIterator is its own independent pass
    // over the source.
    this.iterator = sequence.source.iterator();
  }

  @Override
  public boolean hasNext() {
    return iterator.hasNext();
  }

  @Override
  public Object next() {
    return this.sequence.transformer.invoke(iterator.next());
  }

  @Override
  public void remove() {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }
}
