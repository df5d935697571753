package unnamed;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

/**
 * Sets Glide's options on its builder before Glide is built (caches, pools, decode format ...).
 */
public interface Initializer {
    void prepare(Context context, GlideBuilder builder);
}
