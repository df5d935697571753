/*
 * Loads asset data for file Uris whose first path segment is android_asset. handles accepts such
 * Uris, and buildLoadData keys the load on the whole Uri. It then hands the asset-relative path
 * and the loader's AssetManager to a DataFetcherFactory. StreamFactory and FileDescriptorFactory
 * each act as both the ModelLoaderFactory and that fetcher factory, because build passes the
 * factory itself into the new loader. So the factory that built a loader decides whether its
 * fetchers yield InputStreams or ParcelFileDescriptors.
 */
package unnamed;

import android.content.res.AssetManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;

/**
 * A {@link ModelLoader} for retrieving {@link Uri}s for assets.
 *
 * @param <T> The type of data that will be loaded for the asset (generally
 *            {@link java.io.InputStream} or {@link android.os.ParcelFileDescriptor}).
 */
public class AssetUriLoader<T> implements ModelLoader<Uri, T> {
    /**
     * Passed to every fetcher this loader builds, in place of any AssetManager the fetcher factory
     * keeps in its own field.
     */
    public final AssetManager assetManager;
    public final AssetUriLoader.DataFetcherFactory<T> fetcherFactory;

    public AssetUriLoader(AssetManager assetManager, AssetUriLoader.DataFetcherFactory<T> fetcherFactory) {
        this.assetManager = assetManager;
        this.fetcherFactory = fetcherFactory;
    }

    @Override
    public boolean handles(Uri uri) {
        return "file".equals(uri.getScheme())
                && !uri.getPathSegments().isEmpty()
                && "android_asset".equals(uri.getPathSegments().get(0));
    }

    @Override
    public ModelLoader.LoadData<T> buildLoadData(Uri uri, int width, int height, RequestOptions options) {
        // 22 is the length of "file:///android_asset/"
        return new ModelLoader.LoadData<>(new ObjectKey(uri), this.fetcherFactory.buildFetcher(this.assetManager, uri.toString().substring(22)));
    }

    public static class StreamFactory implements ModelLoaderFactory<Uri, InputStream>, DataFetcherFactory<InputStream> {
        public final AssetManager assetManager;

        public StreamFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // Passes this factory as the fetcher factory, so loaders built here create
            // AssetStreamFetcher instances.
            return new AssetUriLoader<>(this.assetManager, this);
        }

        @Override
        public DataFetcher<InputStream> buildFetcher(AssetManager assetManager, String path) {
            return new AssetStreamFetcher(assetManager, path);
        }

    }

    public static class FileDescriptorFactory implements ModelLoaderFactory<Uri, ParcelFileDescriptor>, DataFetcherFactory<ParcelFileDescriptor> {
        public final AssetManager assetManager;

        public FileDescriptorFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override
        public ModelLoader<Uri, ParcelFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
            // Same wiring as StreamFactory, so these loaders create AssetFileDescriptorLoader
            // fetchers.
            return new AssetUriLoader<>(this.assetManager, this);
        }

        @Override
        public DataFetcher<ParcelFileDescriptor> buildFetcher(AssetManager assetManager, String path) {
            return new AssetFileDescriptorLoader(assetManager, path);
        }

    }

    public interface DataFetcherFactory<T> {
        DataFetcher<T> buildFetcher(AssetManager toLoad, String asset);
    }

}
