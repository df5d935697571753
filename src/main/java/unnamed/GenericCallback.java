package unnamed;

/** A callback typed by the result it is for (SearchResultListener: the game search list). */
public interface GenericCallback<T> {
}
