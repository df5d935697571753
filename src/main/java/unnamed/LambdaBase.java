package unnamed;

/**
 * Base class of compiled Kotlin lambdas (Kotlin's Lambda under another name).
 */
public abstract class LambdaBase<R> extends kotlin.jvm.internal.Lambda<R> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
