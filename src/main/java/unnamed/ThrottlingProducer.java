/*
 * Limits how many requests an image pipeline producer runs at once. produceResults starts a
 * request only while fewer than maxSimultaneousRequests are running and queues the rest. Each
 * started request is wrapped in a ThrottlingConsumer. When the request ends by its last result, a
 * failure or a cancellation, the consumer hands its slot to the next queued request through the
 * executor, or frees the slot if the queue is empty. numRunning and the queue are changed together
 * under the producer's lock.
 */
package unnamed;

import android.util.Pair;

import com.facebook.imagepipeline.producers.BaseConsumer;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.DelegatingConsumer;
import com.facebook.imagepipeline.producers.Producer;
import com.facebook.imagepipeline.producers.ProducerContext;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

public class ThrottlingProducer<T> implements Producer<T> {
    public final int maxSimultaneousRequests;
    public final Executor executor;
    public final Producer<T> inputProducer;
    public final ConcurrentLinkedQueue<Pair<Consumer<T>, ProducerContext>> pendingRequests;
    /**
     * Number of running requests; it is read and written only while holding the lock on this
     * producer.
     */
    public int numRunning;

    public ThrottlingProducer(int maxSimultaneousRequests,
                              Executor executor,
                              Producer<T> inputProducer) {
        this.maxSimultaneousRequests = maxSimultaneousRequests;
        if (executor == null) {
            throw new NullPointerException();
        }
        this.executor = executor;
        if (inputProducer == null) {
            throw new NullPointerException();
        }
        this.inputProducer = inputProducer;
        this.pendingRequests = new ConcurrentLinkedQueue<>();
        this.numRunning = 0;
    }

    @Override
    public void produceResults(Consumer<T> consumer, ProducerContext context) {
        context.getListener().onProducerStart(context.getId(), "ThrottlingProducer");
        final boolean delayRequest;
        // do expensive logic outside of synchronized block
        synchronized (this) {
            // Example with a limit of 2: the first two calls raise numRunning to 2 and start, and
            // the third is queued.
            if (numRunning >= maxSimultaneousRequests) {
                pendingRequests.add(Pair.create(consumer, context));
                delayRequest = true;
            } else {
                numRunning++;
                delayRequest = false;
            }
        }

        if (!delayRequest) {
            forwardToInput(consumer, context);
        }
    }

    public void forwardToInput(Consumer<T> consumer, ProducerContext context) {
        // send request to the input producer
        context.getListener().onProducerFinishWithSuccess(context.getId(), "ThrottlingProducer", null);
        inputProducer.produceResults(new ThrottlingConsumer(consumer), context);
    }

    // Passes results on and starts the next pending request once this one has ended
    class ThrottlingConsumer extends DelegatingConsumer<T, T> {
        public ThrottlingConsumer(Consumer<T> consumer) {
            super(consumer);
        }

        @Override
        public void onNewResultImpl(T newResult, int status) {
            getConsumer().onNewResult(newResult, status);

            // Intermediate results pass through without freeing the slot; only the last one does.
            if (BaseConsumer.isLast(status)) {
                startNextRequest();
            }
        }

        @Override
        public void onFailureImpl(Throwable t) {
            getConsumer().onFailure(t);
            startNextRequest();
        }

        @Override
        public void onCancellationImpl() {
            getConsumer().onCancellation();
            startNextRequest();
        }

        public final void startNextRequest() {
            Pair<Consumer<T>, ProducerContext> nextRequestPair;
            synchronized (ThrottlingProducer.this) {
                // Polling and the decrement happen in one locked step, so a request queued by
                // produceResults at the same moment cannot be left waiting while a slot is free.
                nextRequestPair = pendingRequests.poll();
                if (nextRequestPair == null) {
                    // When a request is queued, the count stays the same because the slot passes
                    // straight to it. In the limit-2 example, the third request starts when the
                    // first ends and numRunning stays 2; it drops to 1 and then 0 only as requests
                    // end with the queue empty.
                    numRunning--;
                }
            }

            if (nextRequestPair != null) {
                // The next request is started through the executor instead of inline in this
                // callback.
                executor.execute(new ThrottledRequestRunnable<>(ThrottlingProducer.this, nextRequestPair));
            }
        }
    }
}
