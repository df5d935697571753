/*
 * Orders Records.Timestamped items by ascending timestamp; any other object type fails with
 * ClassCastException.
 */
package unnamed;

public class LongValueComparator implements java.util.Comparator {
    public LongValueComparator(ComparatorProvider sorter) {}

    @Override
    public int compare(Object o1, Object o2) {
        long t1 = ((Records.Timestamped) o1).getTimestamp();
        long t2 = ((Records.Timestamped) o2).getTimestamp();
        if (t1 < t2) {
            return -1;
        }

        // Equal timestamps compare as 0, so ties keep the order a stable sort gives them.
        return t2 == t1 ? 0 : 1;
    }
}
