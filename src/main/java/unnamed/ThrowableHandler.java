/*
 * Abstract Job2 that is also a function from Throwable to KotlinUnit; subclasses supply the
 * handling in onError.
 */
package unnamed;

public abstract class ThrowableHandler extends Job2 implements UnaryFunction<Throwable, KotlinUnit> {

    public abstract void onError(Throwable throwable);
}
