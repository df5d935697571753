/*
 * Wraps a SharedReference so that each holder can close its own handle independently. Every
 * CloseableReference adds to or starts the shared count, and its close deletes one reference at
 * most once. clone hands out another handle on the same SharedReference. finalize reports any
 * handle that was never closed to its LeakHandler, then closes it. The synchronized methods guard
 * the closed flag, so validity checks, cloning and closing on one instance do not interleave.
 */
package unnamed;

import com.facebook.common.references.ResourceReleaser;
import com.facebook.common.references.SharedReference;

import java.io.Closeable;

public final class CloseableReference<T> implements Cloneable, Closeable {
    public static Class<CloseableReference> tag = CloseableReference.class;
    public static final ResourceReleaser<Closeable> defaultReleaser = new CloseableReleaser();

    public static final CloseableReference.LeakHandler defaultLeakHandler = new DefaultLeakHandler();

    /**
     * Written only under this instance's lock. Once it is true, it never returns to false.
     */
    public boolean closed = false;
    public final SharedReference<T> sharedReference;
    public final CloseableReference.LeakHandler leakHandler;
    public final Throwable source;

    /**
     * Joins an existing SharedReference and adds one to its count. This is the path used by clone.
     * A null shared reference throws NullPointerException before the count is touched.
     */
    public CloseableReference(SharedReference<T> sharedReference, CloseableReference.LeakHandler leakHandler, Throwable
            source) {
        if (sharedReference == null) {
            throw new NullPointerException();
        }
        this.sharedReference = sharedReference;
        this.sharedReference.addReference();
        this.leakHandler = leakHandler;
        this.source = source;
    }

    /**
     * Starts a new SharedReference around t with the given releaser. Unlike the other constructor,
     * it calls addReference on nothing.
     */
    public CloseableReference(T t, ResourceReleaser<T> resourceReleaser, LeakHandler leakHandler, Throwable
            source) {
        this.sharedReference = new SharedReference<>(t, resourceReleaser);
        this.leakHandler = leakHandler;
        this.source = source;
    }

    public synchronized T get() {
        ViewUtils.checkState(!closed);
        return sharedReference.get();
    }

    public synchronized boolean isValid() {
        return !closed;
    }

    // this method may get called from finalizer, so need to handle finalized objects
    @Override
    public void close() {
        // The flag is set under the lock, but deleteReference runs outside it. A second close
        // returns early, so one handle removes at most one reference.
        synchronized (this) {
            if (closed) {
                return;
            }

            closed = true;
        }
        sharedReference.deleteReference();
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // An unclosed handle is reported with the Throwable captured when it was made, and
            // then closed so the shared count still drops.
            synchronized (this) {
                if (closed) {
                    return;
                }
            }
            leakHandler.onLeak((SharedReference) sharedReference, source);
            close();
        } finally {
            super.finalize();
        }
    }

    /**
     * Delegates to the releaser overload, so the default leak handler is used as well.
     */
    public static <T extends Closeable> CloseableReference<T> of(T t) {
        return of(t, (ResourceReleaser<T>) defaultReleaser);
    }

    public static <T extends Closeable> CloseableReference<T> of(
            T t,
            CloseableReference.LeakHandler handler) {
        // A null t gives null rather than a reference. The handler decides whether a creation-site
        // Throwable is captured.
        return t == null ? null : new CloseableReference(t, defaultReleaser, handler,
                handler.shouldCaptureStackTrace() ? new Throwable() : null);
    }

    public static boolean isValid(CloseableReference<?> ref) {
        return ref != null && ref.isValid();
    }

    /**
     * The new handle shares the same SharedReference and adds a reference to it, so both this
     * handle and the clone must be closed.
     */
    @Override
    public synchronized CloseableReference<T> clone() {
        ViewUtils.checkState(isValid());
        return new CloseableReference<>(this.sharedReference, this.leakHandler, this.source);
    }

    public static void closeQuietly(CloseableReference<?> ref) {
        if (ref != null) {
            ref.close();
        }
    }

    public static <T> CloseableReference<T> of(T t, ResourceReleaser<T> resourceReleaser) {
        return t == null ? null : new CloseableReference<>(t, resourceReleaser, defaultLeakHandler,
                defaultLeakHandler.shouldCaptureStackTrace() ? new Throwable() : null);
    }

    /**
     * Being synchronized means no close on this instance can run between the validity check and
     * the clone.
     */
    public synchronized CloseableReference<T> cloneOrNull() {
        return this.isValid() ? this.clone() : null;
    }

    public static <T> CloseableReference<T> cloneOrNull(CloseableReference<T> ref) {
        return ref != null ? ref.cloneOrNull() : null;
    }

    public interface LeakHandler {
        void onLeak(SharedReference<Object> reference, Throwable stackFrame);

        boolean shouldCaptureStackTrace();
    }

}
