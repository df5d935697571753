/*
 * Coroutine that fills a channel from a producer block. Offering a value first calls
 * ensureStarted, so the block is launched before the value is forwarded to the channel. onStart
 * launches the block with this coroutine passed as both the scope and the completion.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ProducerCoroutine<E> extends AbstractProducer<E> implements PairMapping<E, Offerable<? super E>> {
    public final Function2<ProducerScope<E>, Continuation<? super KotlinUnit>, Object> block;

    public ProducerCoroutine(CoroutineContext2 parentContext, Channel<E> channel, Function2<? super ProducerScope<E>, ? super Continuation<? super KotlinUnit>, ? extends Object> block) {
        super(parentContext, channel, false);
        // These null checks run after the superclass constructor, which has already received the
        // same arguments.
        if (parentContext == null) {
            Intrinsics.checkNotNullParameter(null, "parentContext");
            throw null;
        }
        if (channel == null) {
            Intrinsics.checkNotNullParameter(null, "channel");
            throw null;
        }
        if (block == null) {
            Intrinsics.checkNotNullParameter(null, "block");
            throw null;
        }
        // The cast only narrows the generic wildcards; the stored object is the block that was
        // passed in.
        this.block = (Function2<ProducerScope<E>, Continuation<? super KotlinUnit>, Object>) (Function2) block;
    }

    @Override
    public boolean offer(E e) {
        ensureStarted();
        // Returns the channel's own result, so the caller learns whether the value was accepted.
        return channel.offer(e);
    }

    @Override
    protected void onStart() {
        ViewUtils.launch(block, this, this);
    }
}
