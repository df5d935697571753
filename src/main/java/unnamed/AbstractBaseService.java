/*
 * Abstract coroutine main dispatcher that also implements TimedScheduler; both constructors are
 * empty, so subclasses supply all behaviour.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class AbstractBaseService extends MainCoroutineDispatcher implements TimedScheduler {
    public AbstractBaseService() {
    }

    public AbstractBaseService(DefaultConstructorMarker lg) {
    }
}
