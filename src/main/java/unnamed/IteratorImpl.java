/*
 * Iterator over a PooledObject outer iterable whose next returns the base class's computeNext
 * result.
 */
package unnamed;

public class IteratorImpl extends PooledObject.BaseIterator {

    public IteratorImpl(PooledObject.OuterIterable outerIterable) {
        outerIterable.this$0.super();
    }

    @Override
    public Object next() {
        return super.computeNext();
    }

}
