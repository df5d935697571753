package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes Bitmaps from InputStream data.
 */
public class StreamBitmapDecoder implements TypedDecoder {
    public final StreamDecoder downsampler;
    public final ByteArrayPool arrayPool;

    public StreamBitmapDecoder(StreamDecoder downsampler, ByteArrayPool arrayPool) {
        this.downsampler = downsampler;
        this.arrayPool = arrayPool;
    }

    @Override
    public boolean handles(Object source, RequestOptions options)
            throws IOException {
        InputStream stream = (InputStream) source;
        downsampler.handles(stream);
        return true;
    }

    @Override
    public Resource decode(Object source, int width, int height,
                      RequestOptions options) throws IOException {
        InputStream stream = (InputStream) source;
        PooledBufferedInputStream bufferedStream;
        // Wrap the stream only when it is not already a pooled buffered stream; the wrapper
        // created here is released after decoding.
        boolean ownsBufferedStream = false;
        if (stream instanceof PooledBufferedInputStream) {
            bufferedStream = (PooledBufferedInputStream) stream;
        } else {
            bufferedStream = new PooledBufferedInputStream(stream, arrayPool);
            ownsBufferedStream = true;
        }

        ExceptionCapturingStream exceptionCatcher = ExceptionCapturingStream.obtain(bufferedStream);
        MarkLimitedStream wrapper = new MarkLimitedStream(exceptionCatcher);
        DecodeCallbacks callbacks = new DecodeCallbacks(bufferedStream, exceptionCatcher);
        try {
            return this.downsampler.decode(wrapper, width, height, options, callbacks);
        } finally {
            exceptionCatcher.release();

            if (ownsBufferedStream) {
                bufferedStream.release();
            }
        }
    }

    static class DecodeCallbacks implements StreamDecoder.Callbacks {
        public final PooledBufferedInputStream stream;
        public final ExceptionCapturingStream exceptionCatcher;

        public DecodeCallbacks(PooledBufferedInputStream stream, ExceptionCapturingStream exceptionCatcher) {
            this.stream = stream;
            this.exceptionCatcher = exceptionCatcher;
        }

        @Override
        public void fixMarkLimit() {
            stream.fixMarkLimit();
        }

        @Override
        public void onDecodeComplete(BitmapStore bitmapPool, Bitmap downsampled)
                throws IOException {
            IOException e = exceptionCatcher.exception;
            if (e != null) {
                if (downsampled != null) {
                    ((LruBitmapStore) bitmapPool).put(downsampled);
                }
                throw e;
            }
        }
    }
}
