package unnamed;

/**
 * Kotlin's Unit under its shrunk name: the one value of functions that return nothing.
 */
public final class PF {
    public static final PF a = new PF();

    private PF() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
