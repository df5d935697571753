package unnamed;

/**
 * A coroutine context under its shrunk name, as kept by a scope.
 */
public interface iG {
}
