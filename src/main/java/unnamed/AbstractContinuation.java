/*
 * Base continuation that stores a coroutine context and releases its intercepted continuation
 * through that context's interceptor element. When no context is given, it takes the completion's
 * context. releaseIntercepted hands any stored continuation other than itself to the interceptor,
 * then stores CompletedContinuation.INSTANCE in its place.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Continuation that keeps its coroutine context and releases its intercepted continuation.
 */
public abstract class AbstractContinuation extends BaseContinuation {
    /**
     * Null, or this object itself, means there is nothing to hand back to the interceptor.
     */
    public transient Continuation<Object> continuation;
    public final CoroutineContext2 context;

    @Override
    public void releaseIntercepted() {
        Continuation<Object> intercepted = this.continuation;
        if(intercepted != null && intercepted != this) {
            CoroutineContext2 currentContext = this.context;
            if(currentContext == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            // The cast below requires the element stored under ContinuationInterceptors.KEY to be
            // a DispatcherElement; if there is no such element, the call throws an NPE.
            CoroutineContext2.Element interceptor = currentContext.get(ContinuationInterceptors.KEY);
            if(interceptor == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            ((DispatcherElement)interceptor).releaseInterceptedContinuation(intercepted);
        }

        // This runs even when nothing was released, so the field never stays null after a call.
        this.continuation = CompletedContinuation.INSTANCE;
    }

    @Override
    public CoroutineContext2 getContext() {
        CoroutineContext2 currentContext = this.context;
        if(currentContext == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            return currentContext;
        }
    }

    public AbstractContinuation(Continuation<Object> completion, CoroutineContext2 _context) {
        super(completion);
        this.context = _context;
    }

    public AbstractContinuation(Continuation<Object> completion) {
        // A null completion gives a null context, which getContext and releaseIntercepted then
        // reject with an NPE.
        this(completion, completion != null?completion.getContext():null);
    }
}
