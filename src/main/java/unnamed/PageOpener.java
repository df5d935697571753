/*
 * Stateless two-argument function that records an event for a page id and a value through
 * SimpleCacheHelper; the 2 given to LambdaBase is its arity.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PageOpener extends LambdaBase implements TwoArgFunction {
    public static final PageOpener INSTANCE = new PageOpener();

    @Override
    public Object invoke(Object pageIdArg, Object valueArg) {
        String pageId = (String) pageIdArg;
        String value = (String) valueArg;
        // Only pageId is checked; value may be null.
        if (pageId == null) {
            Intrinsics.checkParameterIsNotNull(null, "pageId");
            throw null;
        }
        SimpleCacheHelper.recordEvent(pageId, value);
        return KotlinUnit.instance;
    }

    public PageOpener() {
        super(2);
    }
}
