package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Receives the page name of a main (tab) fragment that is paused: reports that the page was left.
 */
public final class SubFragmentPageAction extends Lambda implements Function2 {
    public static final SubFragmentPageAction INSTANCE = new SubFragmentPageAction();

    public SubFragmentPageAction() {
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
        SimpleCacheHelper.reportPageQuit(pageId);
        return Unit.INSTANCE;
    }
}
