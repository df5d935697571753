package unnamed;

/**
 * Kotlin's KDeclarationContainer under its shrunk name: the class or file that declares a callable.
 */
public interface gH {
}
