package unnamed;

/** The second supertype that CombinedCallback joins with gH: declares no members of its own. */
public interface TypeHolder {
}
