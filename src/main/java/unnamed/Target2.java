package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

/**
 * Destination of an image load. It reports its size through a SizeCallback, receives the load
 * lifecycle callbacks, and holds the current request, which may be null.
 */
public interface Target2<R> extends LifecycleAware {
    void getSize(SizeCallback cb);

    void onLoadCleared(@Nullable Drawable placeholder);

    void onLoadFailed(@Nullable Drawable errorDrawable);

    void onLoadStarted(@Nullable Drawable placeholder);

    void onResourceReady(R resource, TransitionEffect<? super R> transition);

    void removeCallback(SizeCallback cb);

    void setRequest(@Nullable ImageRequest request);

    @Nullable
    ImageRequest getRequest();
}
