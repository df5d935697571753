package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Receives the page name of the FAQ web page when it is paused: reports that the page was left.
 */
public final class WebFaqPageAction extends Lambda implements Function1 {
    public static final WebFaqPageAction INSTANCE = new WebFaqPageAction();

    public WebFaqPageAction() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object first) {
        String pageId = (String) first;
        if (pageId == null) {
            Intrinsics.checkNotNullParameter(null, "pageId");
            throw null;
        }
        SimpleCacheHelper.reportPageQuit(pageId);
        return Unit.INSTANCE;
    }
}
