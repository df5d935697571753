package unnamed;

import com.facebook.imagepipeline.producers.BaseProducerContextCallbacks;

/**
 * Producer-context callbacks whose cancellation request runs execute().
 */
public abstract class BaseTask extends BaseProducerContextCallbacks {
    public abstract void execute();

    @Override
    public void onCancellationRequested() {
        execute();
    }
}
