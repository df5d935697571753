package unnamed;

/**
 * A function of one argument (Kotlin's Function1 under its shrunk name).
 */
public interface CG<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
