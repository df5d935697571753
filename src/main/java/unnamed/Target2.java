/*
 * A load target contract with lifecycle callbacks. It reports its size through a callback, is told
 * when a load starts, fails, completes or is cleared, and stores the request bound to it.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

public interface Target2<R> extends LifecycleListener {
    /**
     * Size may be reported later through the callback, and removeCallback withdraws a callback
     * that is still waiting.
     */
    void getSize(SizeReadyCallback cb);

    void onLoadCleared(@Nullable Drawable placeholder);

    void onLoadFailed(@Nullable Drawable errorDrawable);

    void onLoadStarted(@Nullable Drawable placeholder);

    /**
     * Receives the loaded resource together with the transition used to show it.
     */
    void onResourceReady(R resource, Transition<? super R> transition);

    void removeCallback(SizeReadyCallback cb);

    void setRequest(@Nullable Request request);

    @Nullable
    Request getRequest();
}
