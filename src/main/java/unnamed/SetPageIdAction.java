package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Two-argument function with a shared instance. pageId must be non-null, value may be null, and
 * the shared Unit.INSTANCE is always returned.
 */
public final class SetPageIdAction extends Lambda implements DG {
    public static final SetPageIdAction INSTANCE = new SetPageIdAction();

    public SetPageIdAction() {
        super(2);
    }

    @Override // unnamed.DG
    public Object invoke(Object first, Object second) {
        String pageId = (String) first;
        String value = (String) second;
        if (pageId == null) {
            Intrinsics.throwParameterIsNullException("pageId");
            throw null;
        }
        SimpleCacheHelper.recordEvent(pageId, value);
        return Unit.INSTANCE;
    }
}
