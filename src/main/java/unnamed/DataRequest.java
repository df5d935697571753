/*
 * Groups a loader, the data item to load and the request options into one DataCache request key.
 */
package unnamed;

public class DataRequest<DataType> implements DataCache.RequestKey {
    public final RequestOptions options;
    public final DataLoader<DataType> loader;
    public final DataType data;

    public DataRequest(DataLoader<DataType> loader, DataType data, RequestOptions options) {
        this.loader = loader;
        this.data = data;
        this.options = options;
    }

}
