package unnamed;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * A coroutine started in a parent context: it is the completion of its own block. start() runs
 * onStart once (at once when created active); a failure that ends it goes to handleException.
 */
public abstract class BaseCoroutine<T> implements Continuation<T>, ComponentProvider {
    public final CoroutineContext2 parentContext;
    public final CoroutineContext context = EmptyCoroutineContext.INSTANCE;
    private boolean started;

    public BaseCoroutine(CoroutineContext2 parentContext, boolean active) {
        this.parentContext = parentContext;
        if (active) {
            start();
        }
    }

    public final synchronized void start() {
        if (!started) {
            started = true;
            onStart();
        }
    }

    public void onStart() {
    }

    /** Returns whether the exception was handled. */
    public boolean handleException(Throwable exception) {
        return false;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public CoroutineContext2 getComponent() {
        return parentContext;
    }

    @Override
    public void resumeWith(Object result) {
        if (result instanceof Result.Failure) {
            Throwable exception = ((Result.Failure) result).exception;
            if (!handleException(exception)) {
                ViewUtils.handleCoroutineException(context, exception);
            }
        }
    }
}
