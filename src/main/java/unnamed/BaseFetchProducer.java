/*
 * Runs a producer as a data source. The constructor stores the context and listener, logs the
 * request start, then calls produceResults with a ProducerConsumer wrapping this source, so
 * results come back through onNewResult. notifyError records a failure and logs it only when
 * setFailure accepts it. close cancels the context and drops the listener's key only for a request
 * still running.
 */
package unnamed;

import com.facebook.datasource.AbstractDataSource;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.producers.Producer;
import com.facebook.imagepipeline.producers.SettableProducerContext;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.systrace.FrescoSystrace;

public abstract class BaseFetchProducer<T> extends AbstractDataSource<T> implements DataSource<T> {
    public final SettableProducerContext request;
    public final Logger2 listener;

    public abstract void onNewResult(T t, int i);

    public BaseFetchProducer(Producer<T> producer, SettableProducerContext decodeRequest, Logger2 producerListener) {
        FrescoSystrace.isTracing();
        this.request = decodeRequest;
        this.listener = producerListener;
        FrescoSystrace.isTracing();
        ImageRequest context = decodeRequest.getImageRequest();
        SettableProducerContext state = this.request;
        // The start is logged before the producer begins, so it comes before any result or error
        // the producer may deliver synchronously.
        this.listener.logMessage(context, state.getCallerContext(), state.getId(), state.isPrefetch());
        FrescoSystrace.isTracing();
        FrescoSystrace.isTracing();
        producer.produceResults(new ProducerConsumer(this), decodeRequest);
        FrescoSystrace.isTracing();
        FrescoSystrace.isTracing();
    }

    public static void notifyError(BaseFetchProducer baseFetchProducer, Throwable th) {
        // setFailure refuses once the source is finished or closed, so a late error is neither
        // stored nor logged.
        if (baseFetchProducer.superSetFailure(th)) {
            Logger2 producerListener = baseFetchProducer.listener;
            SettableProducerContext context = baseFetchProducer.request;
            producerListener.logError(context.getImageRequest(), context.getId(), th, context.isPrefetch());
        }
    }

    @Override
    public boolean close() {
        // A repeated close returns false here, so the key removal and cancel run at most once.
        if (!super.close()) {
            return false;
        }
        // A finished request has nothing left to cancel. Only an unfinished one gets its key
        // dropped and its context cancelled.
        if (!super.isFinished()) {
            this.listener.deleteKey(this.request.getId());
            this.request.cancel();
        }
        return true;
    }

    public final synchronized void assertAlive() {
        // Fails ViewUtils.checkState once close has succeeded.
        ViewUtils.checkState(!isClosed());
    }

    // Lets the static notifyError reach the superclass implementation.
    private boolean superSetFailure(Throwable th) {
        return super.setFailure(th);
    }
}
