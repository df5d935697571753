package unnamed;

import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.File;
import java.io.InputStream;

public class StringUriLoader<Data> implements lc<String, Data> {
    public final lc<Uri, Data> uriLoader;

    public StringUriLoader(lc<Uri, Data> uriLoader) {
        this.uriLoader = uriLoader;
    }

    @Override
    public lc.a<Data> a(String model, int width, int height, pa options) {
        Uri uri;
        if (TextUtils.isEmpty(model)) {
            uri = null;
        } else if (model.startsWith("/")) {
            uri = toFileUri(model);
        } else {
            uri = Uri.parse(model);
            if (uri.getScheme() == null) {
                uri = toFileUri(model);
            }
        }
        if (uri == null) {
            return null;
        }
        return this.uriLoader.a(uri, width, height, options);
    }

    @Override
    public boolean a(String model) {
        return true;
    }

    public static Uri toFileUri(String path) {
        return Uri.fromFile(new File(path));
    }

    public static class FileDescriptorFactory implements mc<String, ParcelFileDescriptor> {
        @Override
        public lc<String, ParcelFileDescriptor> a(pc multiFactory) {
            return new StringUriLoader<>(multiFactory.a(Uri.class, ParcelFileDescriptor.class));
        }
    }

    public static class StreamFactory implements mc<String, InputStream> {
        @Override
        public lc<String, InputStream> a(pc multiFactory) {
            return new StringUriLoader<>(multiFactory.a(Uri.class, InputStream.class));
        }
    }
}
