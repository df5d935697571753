/*
 * Each create call returns a new LongValueComparator built with this factory.
 */
package unnamed;

public class ClientFactory implements ComparatorProvider {
    public java.util.Comparator create() {
        return new LongValueComparator(this);
    }
}
