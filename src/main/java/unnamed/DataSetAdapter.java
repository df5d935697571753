package unnamed;

/** Supertype of DataSetObservable: declares no members of its own. */
public interface DataSetAdapter {
}
