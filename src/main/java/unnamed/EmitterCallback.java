package unnamed;

/**
 * Passes each status of a mission on to the Flowable its MissionInvoker serves.
 */
public final class EmitterCallback {
    public final MissionInvoker owner;

    public EmitterCallback(MissionInvoker owner) {
        this.owner = owner;
    }

    public void apply(Object status) {
        owner.emitter.onNext(status);
    }
}
