package unnamed;

/**
 * A function of two arguments; the same thing as Kotlin's Function2 under another name.
 */
public interface TwoArgFunction<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
