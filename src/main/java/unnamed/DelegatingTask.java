/*
 * Task whose execute step cancels the wrapped fetch task, so running it performs a cancellation
 * rather than work.
 */
package unnamed;

import com.facebook.imagepipeline.producers.Producer;

public class DelegatingTask extends BaseTask {
    public final AbstractFetchTask delegate;

    public DelegatingTask(Producer<?> owner, AbstractFetchTask abstractFetchTask) {
        super();
        this.delegate = abstractFetchTask;
    }

    @Override
    public void execute() {
        this.delegate.cancel();
    }
}
