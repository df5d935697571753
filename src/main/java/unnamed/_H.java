package unnamed;

/**
 * A coroutine scope under its shrunk name: d() gives the context its coroutines run in.
 */
public interface _H {
    iG d();
}
