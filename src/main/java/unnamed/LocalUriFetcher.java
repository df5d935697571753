/*
 * A subclass supplies how a resource is opened and closed; loadData opens it on the calling thread
 * and stores it in data, which cleanup later closes. The two methods share that field, so cleanup
 * only has work after a successful load.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Fetches data for a local Uri (file, android.resource, content) through a ContentResolver.
 */
public abstract class LocalUriFetcher<T> implements DataFetcher<T> {
    public final Uri uri;
    public final ContentResolver contentResolver;
    public T data;

    public LocalUriFetcher(ContentResolver contentResolver, Uri uri) {
        this.contentResolver = contentResolver;
        this.uri = uri;
    }

    @Override
    public final void loadData(Priority priority, DataCallback<? super T> callback) {
        try {
            data = loadResource(uri, contentResolver);
        } catch (FileNotFoundException e) {
            // Only a missing resource is reported as a failure; other exceptions from loadResource
            // propagate to the caller, and data keeps its earlier value.
            callback.onLoadFailed(e);
            return;
        }
        callback.onDataReady(data);
    }

    @Override
    public void cleanup() {
        if (data != null) {
            try {
                close(data);
            } catch (IOException ignored) {
                // Nothing left to do when closing fails.
            }
        }
    }

    @Override
    public void cancel() {
        // Opening a local uri cannot be interrupted.
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    public abstract T loadResource(Uri uri, ContentResolver contentResolver) throws FileNotFoundException;

    public abstract void close(T data) throws IOException;
}
