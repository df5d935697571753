/*
 * When run, calls onEvent on the owner's listener, passing the owner itself.
 */
package unnamed;

public class OwnerRunnable implements Runnable {
    public final Owner owner;

    public OwnerRunnable(Owner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Owner owner = this.owner;
        owner.listener.onEvent(owner);
    }
}
