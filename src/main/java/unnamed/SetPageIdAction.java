package unnamed;

/**
 * Two-argument function with a shared instance. pageId must be non-null, value may be null, and
 * the shared CountKotlin.instance is always returned.
 */
public final class SetPageIdAction extends Lambda implements Function22 {
    public static final SetPageIdAction INSTANCE = new SetPageIdAction();

    public SetPageIdAction() {
        super(2);
    }

    @Override // unnamed.Function22
    public Object invoke(Object first, Object second) {
        String pageId = (String) first;
        String value = (String) second;
        if (pageId == null) {
            Intrinsics.throwParameterIsNullException("pageId");
            throw null;
        }
        MoreFile.recordEvent(pageId, value);
        return CountKotlin.instance;
    }
}
