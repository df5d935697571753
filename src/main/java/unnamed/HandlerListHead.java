package unnamed;

/**
 * The head of a circular list of job handlers (kotlinx-coroutines' LockFreeLinkedListHead under its
 * shrunk name); the list is empty while the head points at itself.
 */
public class HandlerListHead extends HandlerNode {
    public final boolean isEmpty() {
        return next == this;
    }
}
