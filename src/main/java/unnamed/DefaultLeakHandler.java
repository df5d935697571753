/*
 * onLeak builds one warning line from the reference's identity hash in hex and the class of the
 * value it holds; the stackFrame argument is not used.
 */
package unnamed;

import com.facebook.common.references.SharedReference;

/**
 * Logs a CloseableReference that was finalized without being closed; captures no stack traces.
 */
public final class DefaultLeakHandler implements CloseableReference.LeakHandler {
    @Override
    public void onLeak(SharedReference<Object> reference, Throwable stackFrame) {
        // The value may be null, in which case the log line reads "(null)".
        Object value = reference.get();
        android.util.Log.w("CloseableReference", "Finalized without closing: "
                + Integer.toHexString(System.identityHashCode(reference)) + " ("
                + (value != null ? value.getClass().getName() : "null") + ")");
    }

    @Override
    public boolean shouldCaptureStackTrace() {
        return false;
    }
}
