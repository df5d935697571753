/*
 * Adapts Logger2 calls to a Fresco ProducerListener, one listener call per method with the
 * arguments passed through unchanged. Producer events always reach the listener; request start,
 * success, failure and cancellation are dropped silently unless the listener also implements
 * RequestListener.
 */
package unnamed;

import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.producers.ProducerListener;
import com.facebook.imagepipeline.request.ImageRequest;

import java.util.Map;

/**
 * A Logger2 that reports to a Fresco producer listener (a producer context's getListener()); the
 * request-level calls reach it only when it is also a RequestListener.
 */
public final class ListenerLogger implements Logger2 {
    public final ProducerListener listener;

    public ListenerLogger(ProducerListener listener) {
        this.listener = listener;
    }

    @Override
    public void addParameter(String id, String name) {
        // addParameter stands for the start of producer name within request id.
        listener.onProducerStart(id, name);
    }

    @Override
    public void addTagged(String id, String name, String value) {
        listener.onProducerEvent(id, name, value);
    }

    @Override
    public void deleteKey(String id) {
        // The cast is guarded because only request listeners know about whole requests; a plain
        // producer listener gets no cancellation call.
        if (listener instanceof RequestListener) {
            ((RequestListener) listener).onRequestCancellation(id);
        }
    }

    @Override
    public boolean isEnabled(String id) {
        // Asks the listener whether it wants an extras map for this request id, so a caller can
        // skip building one.
        return listener.requiresExtraMap(id);
    }

    @Override
    public void logError(ImageRequest imageRequest, String id, Throwable throwable, boolean flag) {
        if (listener instanceof RequestListener) {
            ((RequestListener) listener).onRequestFailure(imageRequest, id, throwable, flag);
        }
    }

    @Override
    public void logErrorWithContext(String id, String name, Throwable throwable, Map<String, String> extras) {
        // The failure ending of a producer, with its extras; logWithContext and sendEvent below
        // are the cancellation and success endings of the same producer.
        listener.onProducerFinishWithFailure(id, name, throwable, extras);
    }

    @Override
    public void logFlagged(ImageRequest imageRequest, String id, boolean flag) {
        if (listener instanceof RequestListener) {
            ((RequestListener) listener).onRequestSuccess(imageRequest, id, flag);
        }
    }

    @Override
    public void logMessage(ImageRequest imageRequest, Object context, String id, boolean flag) {
        if (listener instanceof RequestListener) {
            ((RequestListener) listener).onRequestStart(imageRequest, context, id, flag);
        }
    }

    @Override
    public void logWithContext(String id, String name, Map<String, String> extras) {
        listener.onProducerFinishWithCancellation(id, name, extras);
    }

    @Override
    public void sendEvent(String id, String name, Map<String, String> extras) {
        listener.onProducerFinishWithSuccess(id, name, extras);
    }

    @Override
    public void setFlag(String id, String name, boolean flag) {
        // flag reports whether that last producer succeeded.
        listener.onUltimateProducerReached(id, name, flag);
    }
}
