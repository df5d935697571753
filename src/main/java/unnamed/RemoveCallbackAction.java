/*
 * One-argument function that removes the task from the owner's handler when invoked; its argument
 * is cast to Throwable but otherwise unused, and it returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class RemoveCallbackAction extends Lambda implements Function1 {


    public final HandlerOwner owner;
    public final Runnable task;

    public Object invoke(Object o) {

        Throwable it = (Throwable)o;
        HandlerOwner.getHandler(owner).removeCallbacks(task);

        return Unit.INSTANCE;
    }


    public RemoveCallbackAction(HandlerOwner handlerOwner, Runnable task) {
        super(1);
        owner = handlerOwner;
        this.task = task;
    }
}
