package unnamed;

import com.facebook.common.references.ResourceReleaser;

import java.io.Closeable;
import java.io.IOException;

/**
 * Releases a Closeable by closing it; a failure to close is logged, not thrown.
 */
public final class CloseableReleaser implements ResourceReleaser<Closeable> {
    @Override
    public void release(Closeable value) {
        try {
            if (value != null) {
                value.close();
            }
        } catch (IOException e) {
            android.util.Log.w("CloseableReference", "Error closing " + value, e);
        }
    }
}
