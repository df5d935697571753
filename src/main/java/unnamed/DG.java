package unnamed;

/**
 * A function of two arguments (Kotlin's Function2 under its shrunk name). As in compiled Kotlin
 * lambdas, the arguments arrive as Object and each implementation casts them; P1 and P2 name the
 * types the callers mean to pass.
 */
public interface DG<P1, P2, R> extends kotlin.jvm.functions.Function2<Object, Object, R> {
}
