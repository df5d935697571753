package unnamed;

import android.net.Uri;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * Builds an image request for a uri: Wl.a(uri).a().
 */
public final class Wl {
    public final ImageRequestBuilder builder;

    private Wl(ImageRequestBuilder builder) {
        this.builder = builder;
    }

    public static Wl a(Uri uri) {
        return new Wl(ImageRequestBuilder.newBuilderWithSource(uri));
    }

    public ImageRequest a() {
        return builder.build();
    }
}
