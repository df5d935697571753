package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Two-argument function with a shared instance. pageId must be non-null, value may be null, and
 * the shared Unit.INSTANCE is always returned.
 */
public final class SetPageIdAction extends Lambda implements Function2 {
    public static final SetPageIdAction INSTANCE = new SetPageIdAction();

    public SetPageIdAction() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object first, Object second) {
        String pageId = (String) first;
        String value = (String) second;
        if (pageId == null) {
            Intrinsics.checkNotNullParameter(null, "pageId");
            throw null;
        }
        SimpleCacheHelper.recordEvent(pageId, value);
        return Unit.INSTANCE;
    }
}
