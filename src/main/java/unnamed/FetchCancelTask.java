/*
 * When released, cancels the owner's consumer, treated as a Callback2, but only while the owner is
 * still active.
 */
package unnamed;

public class FetchCancelTask extends AbstractTask {
    public final FetchTask.Owner ownerRef;

    public FetchCancelTask(FetchTask.Owner owner, FetchTask fetchTask) {
        this.ownerRef = owner;
    }

    @Override
    public void onRelease() {
        if (this.ownerRef.isActive()) {
            ((Callback2) this.ownerRef.consumer).cancel();
        }
    }
}
