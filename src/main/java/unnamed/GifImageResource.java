package unnamed;

/**
 * GIF drawable resource whose size counts the decoder buffers plus the current frame.
 */
public class GifImageResource extends DrawableResourceBase<GifAnimationDrawable> implements Releasable {
    public GifImageResource(GifAnimationDrawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize() {
        FrameLoader frameLoader = ((GifAnimationDrawable) drawable).state.frameLoader;
        GifFrameDecoder state = (GifFrameDecoder) frameLoader.decoder;
        // For example, a 4096-byte block, a rawData limit of 10000 and 256 scratch ints give 4096
        // + 10000 + 1024 = 15120 bytes. This needs block, rawData and mainScratch to be non-null,
        // so it fails after recycle, which nulls rawData.
        int size =
                state.block.length + state.rawData.limit() + state.mainScratch.length * Integer.BYTES;

        // Adds the byte size of the current frame from its width, height and config. The current
        // frame must be non-null.
        return size + BitmapSizeUtils.getBitmapByteSize(frameLoader.getCurrentFrame().getWidth(),
                frameLoader.getCurrentFrame().getHeight(), frameLoader.getCurrentFrame().getConfig());
    }

    @Override
    public Class<GifAnimationDrawable> getResourceClass() {
        return GifAnimationDrawable.class;
    }

    /**
     * Only prepares the first frame for drawing. Unlike recycle, it frees nothing.
     */
    @Override
    public void release() {
        ((GifAnimationDrawable) drawable).state.frameLoader.firstFrame.prepareToDraw();
    }

    @Override
    public void recycle() {
        // Stops the animation and marks the drawable recycled before its buffers go back to the
        // pools.
        GifAnimationDrawable gifDrawable = (GifAnimationDrawable) drawable;
        gifDrawable.stop();
        gifDrawable.isRecycled = true;

        FrameLoader state = gifDrawable.state.frameLoader;
        // Callbacks are cleared before the loader is stopped and its targets are cleared.
        state.callbacks.clear();
        state.recycleFirstFrame();
        state.stop();
        FrameLoader.FrameTarget frame = state.current;
        // Current and pending targets are cleared through the request manager and then nulled, so
        // a second recycle skips them.
        if (frame != null) {
            state.requestManager.clear(frame);
            state.current = null;
        }

        frame = state.pending;
        if (frame != null) {
            state.requestManager.clear(frame);
            state.pending = null;
        }

        // Each decoder buffer is null-checked because it may never have been allocated.
        GifFrameDecoder decoder = (GifFrameDecoder) state.decoder;
        decoder.header = null;
        if (decoder.block != null) {
            GifBitmapSource temp = (GifBitmapSource) decoder.bitmapProvider;
            temp.release(decoder.block);
        }

        if (decoder.mainScratch != null) {
            GifBitmapSource temp = (GifBitmapSource) decoder.bitmapProvider;
            // The scratch array is returned only when an array pool exists.
            if (temp.arrayPool != null) {
                LruArrayCache bitmap = (LruArrayCache) temp.arrayPool;
                bitmap.put(decoder.mainScratch, int[].class);
            }
        }

        if (decoder.previousImage != null) {
            LruBitmapCache bitmap = (LruBitmapCache) ((GifBitmapSource) decoder.bitmapProvider).bitmapPool;
            bitmap.put(decoder.previousImage);
        }

        decoder.previousImage = null;
        decoder.rawData = null;
        decoder.savePrevious = false;
        if (decoder.mainPixels != null) {
            ((GifBitmapSource) decoder.bitmapProvider).release(decoder.mainPixels);
        }

        if (decoder.pixelStack != null) {
            ((GifBitmapSource) decoder.bitmapProvider).release(decoder.pixelStack);
        }

        // The loader is marked cleared only after all buffers have been handed back.
        state.isCleared = true;
    }
}
