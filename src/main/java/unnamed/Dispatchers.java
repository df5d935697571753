/*
 * Holds coroutine dispatchers chosen once when the class loads; getMain instead reads the loader's
 * dispatcher on every call.
 */
package unnamed;

import kotlinx.coroutines.MainCoroutineDispatcher;

public final class Dispatchers {
    public static final CoroutineDispatcher Default;
    public static final CoroutineDispatcher IO;

    static {
        new Dispatchers();
        // With useCoroutinesScheduler set, Default and IO both come from DefaultScheduler;
        // otherwise Default is the common pool.
        Default = CoroutinesConfig.useCoroutinesScheduler ? DefaultScheduler.INSTANCE : CommonPool.INSTANCE;
        UnconfinedDispatcher unconfined = UnconfinedDispatcher.INSTANCE;
        IO = DefaultScheduler.INSTANCE.getIO();
    }

    public static final CoroutineDispatcher getIO() {
        return IO;
    }

    public static final MainCoroutineDispatcher getMain() {
        return MainDispatcherLoader.dispatcher;
    }
}
