package unnamed;

import com.facebook.imagepipeline.producers.BaseConsumer;

/**
 * The consumer BaseFetchProducer hands to its producer: results go to onNewResult, a failure to
 * notifyError; a cancellation is only expected once the data source is closed.
 */
public class ProducerConsumer<T> extends BaseConsumer<T> {
    public final BaseFetchProducer<T> owner;

    public ProducerConsumer(BaseFetchProducer<T> owner) {
        this.owner = owner;
    }

    @Override
    protected void onNewResultImpl(T newResult, int status) {
        owner.onNewResult(newResult, status);
    }

    @Override
    protected void onFailureImpl(Throwable throwable) {
        BaseFetchProducer.notifyError(owner, throwable);
    }

    @Override
    protected void onCancellationImpl() {
        ViewUtils.checkState(owner.isClosed());
    }
}
