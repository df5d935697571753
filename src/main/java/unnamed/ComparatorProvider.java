package unnamed;

/** Supertype of ClientFactory, the sorter that LongValueComparator is bound to. */
public interface ComparatorProvider {
}
