package unnamed;

public abstract class BaseFetchProducer<T> extends AbstractProducerContext<T> implements Cancellable {
    public final DecodeRequest request;
    public final Logger2 listener;

    public abstract void onNewResult(T t, int i);

    /**
     * The producer starts inside this constructor, so results may arrive before subclass fields
     * are initialised.
     */
    public BaseFetchProducer(Producer<T> producer, DecodeRequest decodeRequest, Logger2 producerListener) {
        Trace.isTracing();
        this.request = decodeRequest;
        this.listener = producerListener;
        Trace.isTracing();
        ImageRequest context = decodeRequest.imageRequest;
        FetchState2 state = this.request;
        // Logged before the producer starts, so the start entry precedes any result or error.
        this.listener.logMessage(context, state.tag, state.id, state.flag());
        Trace.isTracing();
        Trace.isTracing();
        producer.produceResults(new ProducerConsumer(this), decodeRequest);
        Trace.isTracing();
        Trace.isTracing();
    }

    /**
     * Logs the error only when setFailure returns true.
     */
    public static void notifyError(BaseFetchProducer baseFetchProducer, Throwable th) {
        if (baseFetchProducer.superSetFailure(th)) {
            Logger2 producerListener = baseFetchProducer.listener;
            FetchState2 context = baseFetchProducer.request;
            producerListener.logError(context.imageRequest, context.id, th, context.flag());
        }
    }

    @Override
    public boolean close() {
        if (!super.close()) {
            return false;
        }
        // The listener key is removed and the request cancelled only when closing before it
        // finished.
        if (!super.isFinished()) {
            this.listener.deleteKey(this.request.id);
            this.request.cancel();
        }
        return true;
    }

    public final synchronized void assertAlive() {
        ViewUtils.checkState(isValid());
    }

    // Lets the static notifyError reach the superclass implementation.
    private boolean superSetFailure(Throwable th) {
        return super.setFailure(th);
    }
}
