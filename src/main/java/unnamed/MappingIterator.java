package unnamed;

import java.util.Iterator;

public final class MappingIterator implements Iterator, IteratorMarker {
  public final nH sequence;
  public final Iterator iterator;

  public MappingIterator(nH sequence) {
    this.sequence = sequence;
    this.iterator = sequence.a.iterator();
  }

  @Override
  public boolean hasNext() {
    return iterator.hasNext();
  }

  @Override
  public Object next() {
    return this.sequence.b.invoke(iterator.next());
  }

  @Override
  public void remove() {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }
}
