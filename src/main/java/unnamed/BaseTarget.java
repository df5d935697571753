/*
 * Glide target base whose lifecycle and load callbacks do nothing, leaving subclasses to handle
 * the resource and size callbacks. It stores the request Glide assigns, so getRequest can hand
 * that same request back for clearing or reuse.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.Target;

public abstract class BaseTarget<Z> implements Target<Z> {

    public Request request;

    public BaseTarget() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onLoadStarted(@Nullable Drawable placeholder) {
    }

    public void onLoadFailed(@Nullable Drawable errorDrawable) {
    }

    public void onLoadCleared(@Nullable Drawable placeholder) {
    }


    @Nullable
    public Request getRequest() {
        return this.request;
    }


    public void setRequest(@Nullable Request request) {
        this.request = request;
    }
}
