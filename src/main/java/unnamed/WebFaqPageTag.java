package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Receives the page name of the FAQ web page when it is resumed: records the page event.
 */
public final class WebFaqPageTag extends Lambda implements Function1 {
    public static final WebFaqPageTag INSTANCE = new WebFaqPageTag();

    public WebFaqPageTag() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object first) {
        String pageId = (String) first;
        if (pageId == null) {
            Intrinsics.checkNotNullParameter(null, "pageId");
            throw null;
        }
        SimpleCacheHelper.recordEvent(pageId, null);
        return Unit.INSTANCE;
    }
}
