/*
 * A singleton dispatcher that hands each block to the JVM-wide ForkJoinPool.commonPool(), which it
 * shares with all other users of that pool.
 */
package unnamed;

import java.util.concurrent.ForkJoinPool;

/**
 * Dispatches blocks to the JVM's common ForkJoinPool.
 */
public final class CommonPool extends CoroutineDispatcher {
    public static final CommonPool INSTANCE = new CommonPool();

    @Override
    public void dispatch(CoroutineContext2 context, Runnable block) {
        // The context argument is ignored.
        ForkJoinPool.commonPool().execute(block);
    }

    @Override
    public String toString() {
        return "CommonPool";
    }
}
