package unnamed;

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
    public void produceResults(Consumer2<EncodedImage> consumer, ProducerContext producerContext) {
        Logger2 producerListener = ((FetchState2) producerContext).listener;
        FetchState2 producerContext2 = (FetchState2) producerContext;
        String str = producerContext2.id;
        ImageRequest imageRequestString = producerContext2.imageRequest;
        // Decoding runs on the executor.
        DecodeRunnable decodeRunnable = new DecodeRunnable(this, consumer, producerListener, getName(), str, imageRequestString, producerListener, str);
        // The cancel listener is added before execute, so a cancel can reach the runnable even
        // before it runs.
        producerContext2.addListener(new CancelListener(this, decodeRunnable));
        this.executor.execute(decodeRunnable);
    }

    /**
     * A length of zero or less reads the whole stream; a positive one is passed to readBuffer.
     */
    public EncodedImage decodeFromStream(InputStream inputStream, int i) throws IOException {
        CloseableReference closeableReference = null;
        // The stream and the local reference are closed whether reading succeeds or throws.
        try {
            if (i <= 0) {
                closeableReference = CloseableReference.of(((Source2) this.pooledFactory).readBuffer(inputStream));
            } else {
                closeableReference = CloseableReference.of(((Source2) this.pooledFactory).readBuffer(inputStream, i));
            }
            EncodedImage encodedImage = new EncodedImage(closeableReference);
            Closeables.a(inputStream);
            CloseableReference.b(closeableReference);
            return encodedImage;
        } catch (Throwable th) {
            Closeables.a(inputStream);
            CloseableReference.b(closeableReference);
            throw th;
        }
    }
}
