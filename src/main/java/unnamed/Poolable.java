package unnamed;

/**
 * A key that goes back to the pool it came from once a map no longer needs it (GroupedLinkedMap
 * offers back a key equal to one it holds).
 */
public interface Poolable {
    void offer();
}
