/*
 * Holds only an empty nested Listener interface that declares no methods.
 */
package unnamed;

public interface DownloadCallbacks {
    public static interface Listener {
    }
}
