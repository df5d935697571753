/*
 * Holds a coroutine block until onStart, which starts it once through ViewUtils.startCoroutine
 * with this object as both receiver and completion.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class StartCoroutine extends ErrorCatchingContext {

    public Function2<? super ComponentProvider, ? super Continuation<? super KotlinUnit>, ? extends Object> block;

    public StartCoroutine(CoroutineContext2 parentContext, Function2<? super ComponentProvider, ? super Continuation<? super KotlinUnit>, ? extends Object> block) {
        // Java requires the superclass call to come first, so the null checks run after it.
        super(parentContext, false);
        if (parentContext == null) {
            Intrinsics.checkNotNullParameter(null, "parentContext");
            throw null;
        }
        if (block == null) {
            Intrinsics.checkNotNullParameter(null, "block");
            throw null;
        }

            this.block = block;

    }

    @Override
    public void onStart() {

        Function2 block = this.block;
        if (block != null) {
            // Clearing the field before starting means any later onStart finds null and throws
            // Already started.
            this.block = null;
            ViewUtils.startCoroutine(block, this, this);
        } else {
            throw new IllegalStateException("Already started");
        }
    }

}
