/*
 * Glide decoder that turns an InputStream into a Bitmap resource through a Downsampler. It layers
 * a pooled buffered stream, an exception-catching stream and a mark-enforcing stream. Callbacks
 * let the Downsampler fix the buffer's mark limit and raise any read error it swallowed. Wrappers
 * taken from pools are given back once the decode ends.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ExceptionCatchingInputStream;
import com.bumptech.glide.util.MarkEnforcingInputStream;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes Bitmaps from InputStream data.
 */
public class StreamBitmapDecoder implements ResourceDecoder {
    public final Downsampler downsampler;
    public final ArrayPool arrayPool;

    public StreamBitmapDecoder(Downsampler downsampler, ArrayPool arrayPool) {
        this.downsampler = downsampler;
        this.arrayPool = arrayPool;
    }

    @Override
    public boolean handles(Object source, Options options)
            throws IOException {
        // A source that is not an InputStream fails here with ClassCastException.
        InputStream stream = (InputStream) source;
        downsampler.handles(stream);
        // The Downsampler's answer is ignored; this decoder always claims the stream.
        return true;
    }

    @Override
    public Resource decode(Object source, int width, int height,
                      Options options) throws IOException {
        InputStream stream = (InputStream) source;
        RecyclableBufferedInputStream bufferedStream;
        // Wrap the stream only when it is not already a pooled buffered stream; the wrapper
        // created here is released after decoding.
        boolean ownsBufferedStream = false;
        if (stream instanceof RecyclableBufferedInputStream) {
            bufferedStream = (RecyclableBufferedInputStream) stream;
        } else {
            bufferedStream = new RecyclableBufferedInputStream(stream, arrayPool);
            ownsBufferedStream = true;
        }

        // Read errors are recorded here instead of reaching the Downsampler, and are checked in
        // onDecodeComplete.
        ExceptionCatchingInputStream exceptionCatcher = ExceptionCatchingInputStream.obtain(bufferedStream);
        // Stops reads past the mark limit, so a reset to the mark stays valid.
        MarkEnforcingInputStream wrapper = new MarkEnforcingInputStream(exceptionCatcher);
        DecodeCallbacks callbacks = new DecodeCallbacks(bufferedStream, exceptionCatcher);
        try {
            return this.downsampler.decode(wrapper, width, height, options, callbacks);
        } finally {
            // The exception catcher always goes back to its pool. The buffered stream is released
            // only if it was created here, because a caller's buffered stream belongs to the
            // caller.
            exceptionCatcher.release();

            if (ownsBufferedStream) {
                bufferedStream.release();
            }
        }
    }

    /**
     * Hooks the Downsampler calls during decoding; they share the same buffered stream and
     * exception catcher as decode.
     */
    static class DecodeCallbacks implements Downsampler.DecodeCallbacks {
        public final RecyclableBufferedInputStream stream;
        public final ExceptionCatchingInputStream exceptionCatcher;

        public DecodeCallbacks(RecyclableBufferedInputStream stream, ExceptionCatchingInputStream exceptionCatcher) {
            this.stream = stream;
            this.exceptionCatcher = exceptionCatcher;
        }

        @Override
        public void onObtainBounds() {
            // Once the bounds are read, the mark limit is fixed so that the rest of decoding does
            // not keep growing the buffer.
            stream.fixMarkLimit();
        }

        @Override
        public void onDecodeComplete(BitmapPool bitmapPool, Bitmap downsampled)
                throws IOException {
            // If a read failed, any bitmap produced is returned to the pool for reuse and the
            // error is rethrown, so decode fails instead of giving back a broken image.
            IOException e = exceptionCatcher.getException();
            if (e != null) {
                if (downsampled != null) {
                    bitmapPool.put(downsampled);
                }
                throw e;
            }
        }
    }
}
