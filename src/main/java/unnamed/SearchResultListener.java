package unnamed;

/**
 * GenericCallback for SearchResult. It adds no methods.
 */
public interface SearchResultListener extends GenericCallback<SearchResult> {
}
