package unnamed;

/**
 * A function of two arguments; the same thing as DG under another name.
 */
public interface TwoArgFunction<P1, P2, R> extends DG<P1, P2, R> {
}
