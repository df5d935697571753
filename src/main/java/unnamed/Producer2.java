package unnamed;

/**
 * A function of no arguments (Kotlin's Function0 under another name).
 */
public interface Producer2<R> extends kotlin.jvm.functions.Function0<R> {
}
