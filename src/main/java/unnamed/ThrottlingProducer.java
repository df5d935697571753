package unnamed;

import android.util.Pair;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

public class ThrottlingProducer<T> implements Producer<T> {
    public final int maxSimultaneousRequests;
    public final Executor executor;
    public final Producer<T> inputProducer;
    public final ConcurrentLinkedQueue<Pair<Consumer2<T>, ProducerContext>> pendingRequests;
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
    public void produceResults(Consumer2<T> consumer, ProducerContext context) {
        ((FetchState2) context).listener.onProducerStart(((FetchState2) context).id, "ThrottlingProducer");
        final boolean delayRequest;
        // do expensive logic outside of synchronized block
        synchronized (this) {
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

    public void forwardToInput(Consumer2<T> consumer, ProducerContext context) {
        // send request to the input producer
        ((FetchState2) context).listener.onProducerFinishWithSuccess(((FetchState2) context).id, "ThrottlingProducer", null);
        inputProducer.produceResults(new ThrottlingConsumer(consumer), context);
    }

    // Passes results on and starts the next pending request once this one has ended
    class ThrottlingConsumer extends BaseConsumer<T, T> {
        public ThrottlingConsumer(Consumer2<T> consumer) {
            super(consumer);
        }

        @Override
        public void onNewResult(T newResult, int status) {
            ((Callback2) delegate).notifyNewResult(newResult, status);

            if (Callback2.isLast(status)) {
                startNextRequest();
            }
        }

        @Override
        public void onFailure(Throwable t) {
            ((Callback2) delegate).notifyFailure(t);
            startNextRequest();
        }

        @Override
        public void onCancellation() {
            ((Callback2) delegate).notifyCancellation();
            startNextRequest();
        }

        public final void startNextRequest() {
            Pair<Consumer2<T>, ProducerContext> nextRequestPair;
            synchronized (ThrottlingProducer.this) {
                nextRequestPair = pendingRequests.poll();
                if (nextRequestPair == null) {
                    numRunning--;
                }
            }

            if (nextRequestPair != null) {
                executor.execute(new ThrottledRequestRunnable(this, nextRequestPair));
            }
        }
    }
}
