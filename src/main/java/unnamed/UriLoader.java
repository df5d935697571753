/*
 * Model loader for Uris. handles accepts only the file, android.resource and content schemes, and
 * buildLoadData pairs an ObjectKey of the Uri with a fetcher from the injected factory. Each
 * nested factory serves as both the ModelLoaderFactory and the fetcher factory. Its build method
 * passes itself to a new UriLoader, so fetchers read through the ContentResolver it holds, either
 * as a file descriptor or as an input stream.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class UriLoader<Data> implements ModelLoader<Uri, Data> {

    public static final Set<String> SCHEMES = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList(
                    ContentResolver.SCHEME_FILE,
                    ContentResolver.SCHEME_ANDROID_RESOURCE,
                    ContentResolver.SCHEME_CONTENT)));

    /**
     * Makes one fetcher per Uri; the loader itself holds no resolver.
     */
    public final DataFetcherFactory<Data> loader;

    public UriLoader(DataFetcherFactory<Data> loader) {
        this.loader = loader;
    }

    /**
     * The cache key depends only on the Uri; width, height and options do not change it.
     */
    @Override
    public ModelLoader.LoadData<Data> buildLoadData(Uri uri, int width, int height, RequestOptions options) {
        return new ModelLoader.LoadData<>(new ObjectKey(uri), loader.createFetcher(uri));
    }

    /**
     * Scheme matching is exact and case-sensitive. A Uri without a scheme yields null, which is
     * not in the set.
     */
    @Override
    public boolean handles(Uri uri) {
        return SCHEMES.contains(uri.getScheme());
    }

    public interface DataFetcherFactory<Data> {
        DataFetcher<Data> createFetcher(Uri uri);
    }

    /**
     * Produces FileDescriptorFetcher instances over the resolver it was given.
     */
    public static class FileDescriptorUriFactory
            implements ModelLoaderFactory<Uri, ParcelFileDescriptor>,
            DataFetcherFactory<ParcelFileDescriptor> {
        public final ContentResolver resolver;

        public FileDescriptorUriFactory(ContentResolver resolver) {
            this.resolver = resolver;
        }

        /**
         * Each build returns a new loader backed by this same factory instance.
         */
        @Override
        public ModelLoader<Uri, ParcelFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
            return new UriLoader<>(this);
        }


        @Override
        public DataFetcher<ParcelFileDescriptor> createFetcher(Uri uri) {
            return new FileDescriptorFetcher(resolver, uri);
        }
    }

    /**
     * Same pattern as the file descriptor factory, producing StreamFetcher instances that deliver
     * InputStreams.
     */
    public static class StreamUriFactory
            implements ModelLoaderFactory<Uri, InputStream>, DataFetcherFactory<InputStream> {
        public final ContentResolver resolver;

        public StreamUriFactory(ContentResolver resolver) {
            this.resolver = resolver;
        }

        @Override
        public DataFetcher<InputStream> createFetcher(Uri uri) {
            return new StreamFetcher(resolver, uri);
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new UriLoader<>(this);
        }
    }
}
