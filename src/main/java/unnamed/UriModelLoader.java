package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.InputStream;

public class UriModelLoader implements lc {
    public final Context context;

    public UriModelLoader(Context context) {
        // Keeps only the application context, so an Activity passed in isn't retained.
        this.context = context.getApplicationContext();
    }

    @Override
    @Nullable
    public lc.a a(Object obj, int width, int height, pa options) {
        Uri uri = (Uri) obj;

        // Loads only with valid dimensions and an option value of exactly -1. A missing option or
        // any other value returns null.
        if (ViewUtils.isValidDimensions(width, height)) {
            Long value = options.a(Wc.a);

            if ((value != null) && (value.longValue() == -1L)) {
                Context appContext = this.context;
                return new lc.a<>(new qe(uri), Ha.a(
                    appContext,
                    uri, new Ha.b(appContext.getContentResolver())));
            }
        }
        return null;
    }

    @Override
    public boolean a(Object obj) {
        Uri uri = (Uri) obj;
        return (ViewUtils.isMediaStoreUri(uri)) && (ViewUtils.isMediaStoreVideoUri(uri));
    }

    public static class Factory implements mc<Uri, InputStream> {
        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public lc<Uri, InputStream> a(pc multiFactory) {
            return new UriModelLoader(context);
        }
    }
}
