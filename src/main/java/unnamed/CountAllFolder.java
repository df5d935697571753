package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Folds a context into the number of its ThreadContextElements: the count as an Integer, or the
 * element itself when it is the only one.
 */
public final class CountAllFolder extends Lambda implements Function2 {
    public static final CountAllFolder INSTANCE = new CountAllFolder();

    public CountAllFolder() {
        super(2);
    }

    @Override
    public Object invoke(Object countOrElement, Object element) {
        if (element == null) {
            Intrinsics.checkNotNullParameter(null, "element");
            throw null;
        }
        if (element instanceof ThreadContextElement) {
            int inCount = countOrElement instanceof Integer ? (Integer) countOrElement : 1;
            return inCount == 0 ? element : (Object) (inCount + 1);
        }
        return countOrElement;
    }
}
