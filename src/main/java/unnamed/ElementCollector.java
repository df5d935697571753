/*
 * Kotlin two-argument lambda that copies each coroutine-context element it receives into a shared
 * array, at the position held by a shared IntWrapper.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ElementCollector
        extends Lambda
        implements Function2 {
    public final CoroutineContext2[] elements;
    public final IntWrapper cursor;

    public ElementCollector(CoroutineContext2[] elements, IntWrapper cursor) {
        super(2);
        this.elements = elements;
        this.cursor = cursor;
    }

    @Override
    public Object invoke(Object first, Object second) {
        Unit unit = (Unit) first;
        CoroutineContext2.Element element = (CoroutineContext2.Element) second;
        if (unit == null) {
            Intrinsics.checkNotNullParameter(null, "<anonymous parameter 0>");
            throw null;
        }
        if (element == null) {
            Intrinsics.checkNotNullParameter(null, "element");
            throw null;
        }
        // Post-increment stores the element in the current slot, then moves the cursor. The array
        // needs a slot for every call, or ArrayIndexOutOfBoundsException follows.
        elements[cursor.value++] = element;
        return Unit.INSTANCE;
    }
}
