/*
 * Feeds the image pipeline by reading image bytes on an executor. produceResults packs the
 * consumer, a ListenerLogger around the context's listener, getName(), the request id and the
 * ImageRequest into a DecodeRunnable. It registers a DelegatingTask wrapping that runnable as the
 * context's callbacks, then submits the runnable to the executor. Subclasses supply decodeFromUri
 * and getName, and decodeFromStream turns a stream into a pooled-buffer EncodedImage.
 */
package unnamed;

import com.facebook.common.internal.Closeables;
import com.facebook.common.memory.PooledByteBufferFactory;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.Producer;
import com.facebook.imagepipeline.producers.ProducerContext;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;

/**
 * Abstract producer that reads an input stream into an encoded image on an executor.
 */
public abstract class AbstractDecodeProducer implements Producer<EncodedImage> {
    public final PooledByteBufferFactory pooledFactory;
    public final Executor executor;
    public abstract EncodedImage decodeFromUri(ImageRequest imageRequest) throws IOException;

    public abstract String getName();

    public AbstractDecodeProducer(Executor executor, PooledByteBufferFactory pooledByteBufferFactory) {
        this.executor = executor;
        this.pooledFactory = pooledByteBufferFactory;
    }

    @Override
    public void produceResults(Consumer<EncodedImage> consumer, ProducerContext producerContext) {
        Logger2 producerListener = new ListenerLogger(producerContext.getListener());
        String str = producerContext.getId();
        ImageRequest imageRequestString = producerContext.getImageRequest();
        DecodeRunnable decodeRunnable = new DecodeRunnable(this, consumer, producerListener, getName(), str, imageRequestString, producerListener, str);
        // The callbacks are added before execute, so they are already in place when the runnable
        // can start on another thread.
        producerContext.addCallbacks(new DelegatingTask(this, decodeRunnable));
        this.executor.execute(decodeRunnable);
    }

    public EncodedImage decodeFromStream(InputStream inputStream, int i) throws IOException {
        CloseableReference closeableReference = null;
        try {
            // A size of zero or less lets the factory read the stream with no size hint. A
            // positive size, such as 4096, is passed on as the expected length.
            if (i <= 0) {
                closeableReference = CloseableReference.of(this.pooledFactory.newByteBuffer(inputStream));
            } else {
                closeableReference = CloseableReference.of(this.pooledFactory.newByteBuffer(inputStream, i));
            }
            EncodedImage encodedImage = new EncodedImage(closeableReference);
            // EncodedImage keeps its own clone of the reference. Closing the stream and the local
            // reference here leaves the image's clone as the only holder of the buffer.
            Closeables.closeQuietly(inputStream);
            CloseableReference.closeSafely(closeableReference);
            return encodedImage;
        } catch (Throwable th) {
            // If newByteBuffer throws, closeableReference is still null. closeSafely accepts that,
            // and the stream is still closed before the error is rethrown.
            Closeables.closeQuietly(inputStream);
            CloseableReference.closeSafely(closeableReference);
            throw th;
        }
    }
}
