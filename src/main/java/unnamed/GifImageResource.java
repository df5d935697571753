package unnamed;

import com.bumptech.glide.load.resource.drawable.DrawableResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * GIF drawable resource whose size counts the decoder buffers plus the current frame.
 */
public class GifImageResource extends DrawableResource<GifDrawable> implements Releasable {
    public GifImageResource(GifDrawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize() {
        // The decoder buffers (block, raw data and scratch ints) plus the byte size of the current
        // frame from its width, height and config: GifDrawable adds them up, as its frame loader and
        // decoder are private to Glide.
        return drawable.getSize();
    }

    @Override
    public Class<GifDrawable> getResourceClass() {
        return GifDrawable.class;
    }

    /**
     * Only prepares the first frame for drawing. Unlike recycle, it frees nothing.
     */
    @Override
    public void release() {
        drawable.getFirstFrame().prepareToDraw();
    }

    @Override
    public void recycle() {
        // Stops the animation, then GifDrawable.recycle marks the drawable recycled and clears its
        // frame loader: callbacks first, then the first frame, the loader and its current and
        // pending targets, and last the decoder's buffers, which go back to the pools.
        drawable.stop();
        drawable.recycle();
    }
}
