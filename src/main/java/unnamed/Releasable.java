/*
 * Single-method interface whose implementers provide a no-argument release() call.
 */
package unnamed;

public interface Releasable {
    void release();
}
