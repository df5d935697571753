/*
 * A continuation-like callback that exposes its context and takes a result through resume.
 */
package unnamed;

public interface Resumable<T> {
    CoroutineContext2 getContext();

    void resume(Object result);
}
