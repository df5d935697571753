package unnamed;

/**
 * Base class of compiled Kotlin lambdas (Kotlin's Lambda under its shrunk name).
 */
public abstract class PG<R> extends kotlin.jvm.internal.Lambda<R> {
    public PG(int arity) {
        super(arity);
    }
}
