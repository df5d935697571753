package unnamed;

/**
 * Marker parameter of the synthetic constructors (Kotlin's DefaultConstructorMarker under another
 * name); callers always pass null.
 */
public final class ModuleHolder {
    private ModuleHolder() {
    }
}
