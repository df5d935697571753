package unnamed;

/**
 * A node of a circular linked list of job handlers (kotlinx-coroutines' LockFreeLinkedListNode
 * under its shrunk name). A new node forms a list of itself alone.
 */
public class HandlerNode {
    public volatile Object next = this;

    /** The next node (kept as Object, as the list stores it). */
    public Object e() {
        return next;
    }

    /** The next node as a node. */
    public HandlerNode f() {
        return (HandlerNode) next;
    }
}
