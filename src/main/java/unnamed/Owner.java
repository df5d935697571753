package unnamed;

/** An event source that OwnerRunnable reports to its listener. */
public class Owner {
    public final Listener listener;

    public Owner(Listener listener) {
        this.listener = listener;
    }

    /** Told of an event of the owner. */
    public interface Listener {
        void onEvent(Owner owner);
    }
}
