/*
 * A Kotlin Function type that also reports an integer arity through getArity.
 */
package unnamed;

import kotlin.Function;

public interface ArityFunction<R> extends Function<R> {
  int getArity();
}
