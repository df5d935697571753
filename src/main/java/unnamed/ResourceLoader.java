/*
 * Loads data for an Android resource id. buildLoadData looks up the id's package, type and entry
 * names, builds an android.resource URI from them, and passes it to a URI loader for the same data
 * type. If a lookup fails, it logs the id and returns no load data. The two nested factories each
 * build such a loader, asking the multi-factory for a Uri loader of file descriptors or input
 * streams.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.InputStream;

/** A wrapper data loader for loading resources specified by {@link Integer} resource ID. */
public class ResourceLoader<Data> implements ModelLoader<Integer, Data> {
    public final ModelLoader<Uri, Data> uriLoader;
    public final Resources resources;

    public ResourceLoader(Resources resources, ModelLoader<Uri, Data> uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }

    @Override
    public ModelLoader.LoadData<Data> buildLoadData(
            Integer resourceId, int width, int height, RequestOptions options) {
        Uri uri = null;
        try {
            uri =
                    Uri.parse(
                            ContentResolver.SCHEME_ANDROID_RESOURCE
                                    + "://"
                                    + resources.getResourcePackageName(resourceId)
                                    + '/'
                                    + resources.getResourceTypeName(resourceId)
                                    + '/'
                                    + resources.getResourceEntryName(resourceId));
        } catch (Resources.NotFoundException e) {
            // This leaves uri null, which is handled below.
            if (Log.isLoggable("ResourceLoader", Log.WARN)) {
                // The log is written only when WARN is loggable for this tag.
                Log.w("ResourceLoader", "Received invalid resource id: " + resourceId, e);
            }
        }

        // Null tells the caller this id can't be served; otherwise width, height and options pass
        // through unchanged.
        return uri != null ? uriLoader.buildLoadData(uri, width, height, options) : null;
    }

    @Override
    public boolean handles(Integer integer) {
        // Every id is accepted here; an invalid id is caught only in buildLoadData, which then
        // returns null.
        return true;
    }

    /** Factory for loading {@link ParcelFileDescriptor}s from Uris for a given resource id. */
    public static class ResourceFileDescriptorFactory
            implements ModelLoaderFactory<Integer, ParcelFileDescriptor> {
        public final Resources resources;

        public ResourceFileDescriptorFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public ModelLoader<Integer, ParcelFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
            // The Uri-to-ParcelFileDescriptor loader comes from the multi-factory, so its
            // registrations decide how the URI is read.
            return new ResourceLoader<>(resources, multiFactory.build(Uri.class, ParcelFileDescriptor.class));
        }
    }

    /** Factory for loading {@link InputStream}s from Uris for a given resource id. */
    public static class ResourceStreamFactory implements ModelLoaderFactory<Integer, InputStream> {
        public final Resources resources;

        public ResourceStreamFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public ModelLoader<Integer, InputStream> build(
                MultiModelLoaderFactory multiFactory) {
            // Same as the descriptor factory, but with InputStream as the data type.
            return new ResourceLoader<>(resources, multiFactory.build(Uri.class, InputStream.class));
        }
    }
}
