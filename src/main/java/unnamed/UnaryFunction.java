package unnamed;

/**
 * A function of one argument (Kotlin's Function1 under another name).
 */
public interface UnaryFunction<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
