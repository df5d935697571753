package unnamed;

public final class ElementCollector
        extends PG
        implements DG {
    /**
     * The caller must size this array to the number of elements. Writing past it throws
     * ArrayIndexOutOfBoundsException.
     */
    public final KCoroutineContext[] elements;
    public final IntWrapper cursor;

    public ElementCollector(KCoroutineContext[] elements, IntWrapper cursor) {
        super(2);
        this.elements = elements;
        this.cursor = cursor;
    }

    @Override
    public Object invoke(Object first, Object second) {
        KUnit unit = (KUnit) first;
        KCoroutineContext.Element element = (KCoroutineContext.Element) second;
        if (unit == null) {
            OG.a("<anonymous parameter 0>");
            throw null;
        }
        if (element == null) {
            OG.a("element");
            throw null;
        }
        // Stores the element at the cursor, then advances the cursor by one.
        elements[cursor.value++] = element;
        return KUnit.instance;
    }
}
