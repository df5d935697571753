/*
 * Contract for loading one type of data at a given priority, with a callback that receives either
 * the data, which may be null, or the failure exception.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface DataFetcher<T> {

    void loadData(Priority priority, DataCallback<? super T> callback);

    void cleanup();

    DataSource getDataSource();

    void cancel();

    Class<T> getDataClass();

    interface DataCallback<T> {

        void onDataReady(@Nullable T data);

        void onLoadFailed(Exception e);
    }
}
