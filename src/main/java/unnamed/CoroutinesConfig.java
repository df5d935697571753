package unnamed;

/**
 * Whether Dispatchers.Default runs on the coroutine scheduler (DefaultScheduler) or on the common
 * ForkJoinPool (CommonPool): system property kotlinx.coroutines.scheduler, "off" selects the pool.
 */
public final class CoroutinesConfig {
    public static final boolean useCoroutinesScheduler = !"off".equals(System.getProperty("kotlinx.coroutines.scheduler"));
}
