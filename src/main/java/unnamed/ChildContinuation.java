package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

/**
 * Completion handler bound to a parent job, which is passed to the superclass. When run, it moves
 * the FH held in child to a GH state. Both b() and invoke() take a cause from the child via a(d),
 * then loop on a compare-and-set of the child's _state. Any state that is no longer NotCompleted
 * ends the call unchanged; otherwise the state is replaced by a GH built from the cause and from
 * whether the old state was a CH. After a successful swap, a CH's handler gets the cause, any
 * throwable from it goes to handleCoroutineException, and f() and a(0) finish the child.
 */
public final class ChildContinuation extends FI<DI> {

    /**
     * The FH whose state this handler replaces; it is non-null once the constructor returns.
     */
    public final FH<?> child;

    public ChildContinuation(DI job, FH<?> completableJobImpl) {
        // Java requires the super call first, so the superclass receives the job before the null
        // check below can throw.
        super(job);
        if (job == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
        if (completableJobImpl != null) {
            this.child = completableJobImpl;
        } else {
            Intrinsics.checkNotNullParameter(null, "child");
            throw null;
        }
    }

    @Override
    public void b(Throwable prevCause) {
        FH<?> parent_f = this.child;
        Throwable cancellationException = parent_f.a(d);
        while (true) {
            Object _state;
            boolean is_cancelling;
            GH completedState;
            do {
                // Only a NotCompleted state is replaced; any other state returns without change.
                _state = parent_f._state;
                if (!(_state instanceof NotCompleted)) {
                    return;
                }
                is_cancelling = _state instanceof CH;
                completedState = new GH(parent_f, cancellationException, is_cancelling);
            } while (!FH.e.compareAndSet(parent_f, _state, completedState));
            // Only the thread whose compareAndSet succeeded gets here, so the old CH's handler
            // runs at most once for that state.
            if (is_cancelling) {
                try {
                    ((CH) _state).a(cancellationException);
                } catch (Throwable th) {
                    // A throwing handler is passed to handleCoroutineException wrapped in a TH, so f()
                    // and a(0) still run.
                    CoroutineExceptionHandlerKt.handleCoroutineException(parent_f.f, new TH(StringUtils.concat("Exception in cancellation handler for ", parent_f), th));
                }
            }
            // These run after every successful swap, whether or not the old state was a CH.
            parent_f.f();
            parent_f.a(0);
            return;
        }
    }

    @Override
    public Object invoke(Object th) {
        Throwable th2 = (Throwable) th;
        FH<?> parent_f = this.child;
        Throwable cancellationException = parent_f.a(d);
        while (true) {
            Object _state;
            boolean is_cancelling;
            GH completedState;
            _state = parent_f._state;
            if (!(_state instanceof NotCompleted)) {
                return Unit.INSTANCE;
            }
            is_cancelling = _state instanceof CH;
            // A new GH is built on each pass because is_cancelling depends on the state just read.
            completedState = new GH(parent_f, cancellationException, is_cancelling);
            // Retries until the swap succeeds or the state is no longer NotCompleted.
            if (FH.e.compareAndSet(parent_f, _state, completedState)) {
                if (is_cancelling) {
                    try {
                        ((CH) _state).a(cancellationException);
                    } catch (Throwable th3) {
                        CoroutineExceptionHandlerKt.handleCoroutineException(parent_f.f, new TH(StringUtils.concat("Exception in cancellation handler for ", parent_f), th3));
                    }
                }
                parent_f.f();
                parent_f.a(0);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Renders as ChildContinuation[ followed by the child's string form and a closing bracket.
     */
    public String toString() {
        return StringUtils.appendAndFinish(StringUtils.newBuilder("ChildContinuation["), this.child, ']');
    }

}
