/*
 * Looks up a value of T for a reflective Type.
 */
package unnamed;

import java.lang.reflect.Type;

public interface TypeResolver<T> {

    T resolve(Type key);
}
