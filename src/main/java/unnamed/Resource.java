package unnamed;

/**
 * A loaded value with its class and size; recycle gives back what it holds.
 */
public interface Resource<Z> {
    Class<Z> getResourceClass();

    Z get();

    /** Size in bytes (or units) used to account for the resource in caches. */
    int getSize();

    void recycle();
}
