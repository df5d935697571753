package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Receives the page name of the FAQ web page when it is paused: reports that the page was left.
 */
public final class WebFaqPageAction extends Lambda implements CG {
    public static final WebFaqPageAction INSTANCE = new WebFaqPageAction();

    public WebFaqPageAction() {
        super(1);
    }

    @Override // unnamed.CG
    public Object invoke(Object first) {
        String pageId = (String) first;
        if (pageId == null) {
            Intrinsics.throwParameterIsNullException("pageId");
            throw null;
        }
        SimpleCacheHelper.reportPageQuit(pageId);
        return Unit.INSTANCE;
    }
}
