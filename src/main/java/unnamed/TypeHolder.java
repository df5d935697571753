package unnamed;

/**
 * The second supertype that CombinedCallback joins with KDeclarationContainer: declares no members
 * of its own.
 */
public interface TypeHolder {
}
