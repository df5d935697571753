package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * The app's copy of Kotlin's CoroutineContext: an indexed set of elements, each found by its key.
 */
public interface CoroutineContext2 {

    /** The element with the given key, or null. */
    <E extends Element> E get(Key<E> key);

    /** Accumulates the elements from left to right, starting with initial. */
    <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation);

    /** This context with the elements of context added; those of context win on equal keys. */
    CoroutineContext2 plus(CoroutineContext2 context);

    /** This context without the element of the given key. */
    CoroutineContext2 minusKey(Key<?> key);

    /** The key of an element of type E. */
    interface Key<E extends Element> {
    }

    /** An element of a context, which is itself a context holding only this element. */
    interface Element extends CoroutineContext2 {
        Key<?> getKey();
    }
}
