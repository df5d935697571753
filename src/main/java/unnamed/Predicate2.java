package unnamed;

/** Supertype of ErrorFilter: declares no members of its own. */
public interface Predicate2 {
}
