package unnamed;

import android.content.res.AssetManager;

import java.io.IOException;

/**
 * Fetches data from an asset path: a(AssetManager, String) opens it, a(T) closes it, a() names
 * the data class.
 */
public abstract class AssetPathFetcher<T> implements DataFetcher<T> {
    public final String assetPath;
    public final AssetManager assetManager;
    public T data;

    public AssetPathFetcher(AssetManager assetManager, String assetPath) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super T> callback) {
        try {
            data = a(assetManager, assetPath);
        } catch (IOException e) {
            callback.onLoadFailed(e);
            return;
        }
        callback.onDataReady(data);
    }

    @Override
    public void cleanup() {
        if (data == null) {
            return;
        }
        try {
            a(data);
        } catch (IOException ignored) {
            // Closing failed; nothing more can be done with the asset.
        }
    }

    @Override
    public void cancel() {
        // Opening an asset is quick and cannot be interrupted.
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    @Override
    public Class<T> getDataClass() {
        return a();
    }

    /** Closes data opened by a(AssetManager, String). */
    public abstract void a(T data) throws IOException;

    /** Opens the asset at path. */
    public abstract T a(AssetManager assetManager, String path) throws IOException;

    public abstract Class<T> a();
}
