package unnamed;

/**
 * Adds getArity, the number of arguments the function takes.
 */
public interface ArityFunction<R> extends TypedFunction<R> {
  int getArity();
}
