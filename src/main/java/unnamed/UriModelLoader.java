/*
 * Glide model loader for media-store video Uris. handles accepts only those Uris. buildLoadData
 * returns a video thumbnail fetcher keyed by the Uri, but only for valid target sizes and when the
 * target-frame option is -1. Any other request gets null, so this loader does not serve it. The
 * nested Factory builds a loader from the context it was given.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

public class UriModelLoader implements ModelLoader {
    public final Context context;

    public UriModelLoader(Context context) {
        // Keeps only the application context, so the loader does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    @Override
    @Nullable
    public ModelLoader.LoadData buildLoadData(Object obj, int width, int height, Options options) {
        Uri uri = (Uri) obj;

        if (ViewUtils.isValidDimensions(width, height)) {
            // A null value, or any value other than -1, leads to the null return.
            Long value = options.get(VideoDecoder.TARGET_FRAME);

            if ((value != null) && (value.longValue() == -1L)) {
                Context appContext = this.context;
                // The key is the Uri alone, so the size and options do not change the cache key.
                return new ModelLoader.LoadData<>(new ObjectKey(uri), ThumbFetcher.buildVideoFetcher(
                    appContext,
                    uri));
            }
        }
        return null;
    }

    @Override
    public boolean handles(Object obj) {
        Uri uri = (Uri) obj;
        // Both checks must pass, so a media-store Uri that is not a video is rejected.
        return (ViewUtils.isMediaStoreUri(uri)) && (ViewUtils.isMediaStoreVideoUri(uri));
    }

    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context context;

        public Factory(Context context) {
            // The context is stored as given, and each loader reduces it to the application
            // context.
            this.context = context;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new UriModelLoader(context);
        }

        /**
         * There is nothing to release.
         */
        @Override
        public void teardown() {
        }
    }
}
