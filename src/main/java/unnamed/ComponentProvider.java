/*
 * Implemented by types that expose a CoroutineContext2 component to callers.
 */
package unnamed;

public interface ComponentProvider {

    CoroutineContext2 getComponent();
}
