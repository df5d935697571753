package unnamed;

import android.util.Pair;

import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.ProducerContext;

/**
 * Forwards a request that ThrottlingProducer held back to the producer's input once a running
 * request has finished.
 */
public final class ThrottledRequestRunnable<T> implements Runnable {
    public final ThrottlingProducer<T> producer;
    public final Pair<Consumer<T>, ProducerContext> request;

    public ThrottledRequestRunnable(ThrottlingProducer<T> producer, Pair<Consumer<T>, ProducerContext> request) {
        this.producer = producer;
        this.request = request;
    }

    @Override
    public void run() {
        producer.forwardToInput(request.first, request.second);
    }
}
