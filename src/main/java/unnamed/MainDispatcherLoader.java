/*
 * Chooses the main-thread coroutine dispatcher once, when the class loads. It loads every
 * MainDispatcherFactory service, keeps the one with the highest load priority and asks it to
 * create the dispatcher from the full provider list. A thrown error, a missing factory or a null
 * result is stored as a FailedDispatcher instead, so the static field always holds an object.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.FastServiceLoader;
import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class MainDispatcherLoader {
    public static final MainCoroutineDispatcher dispatcher;

    static {
        Object obj;
        MainCoroutineDispatcher createDispatcher;
        new MainDispatcherLoader();
        try {
            FastServiceLoader serviceProviders = FastServiceLoader.INSTANCE;
            ClassLoader classLoader = MainDispatcherFactory.class.getClassLoader();
            Intrinsics.checkExpressionValueIsNotNull(classLoader, "clz.classLoader");
            List loadProviders = serviceProviders.loadProviders$kotlinx_coroutines_core(MainDispatcherFactory.class, classLoader);
            // Pick the factory with the highest load priority
            Iterator it = loadProviders.iterator();
            // An empty provider list leaves obj null, which falls through to the FailedDispatcher
            // branch below.
            if (!it.hasNext()) {
                obj = null;
            } else {
                Object next = it.next();
                int loadPriority = ((MainDispatcherFactory) next).getLoadPriority();
                while (it.hasNext()) {
                    Object next2 = it.next();
                    int loadPriority2 = ((MainDispatcherFactory) next2).getLoadPriority();
                    // A strict less-than keeps the first of equal priorities; for example,
                    // priorities 1, 3, 3 select the first factory with 3.
                    if (loadPriority < loadPriority2) {
                        next = next2;
                        loadPriority = loadPriority2;
                    }
                }
                obj = next;
            }
            MainDispatcherFactory mainDispatcherFactory = (MainDispatcherFactory) obj;
            if (mainDispatcherFactory != null) {
                try {
                    createDispatcher = mainDispatcherFactory.createDispatcher(loadProviders);
                } catch (Throwable th) {
                    // The cause is kept together with the factory's hintOnError text.
                    createDispatcher = new FailedDispatcher(th, mainDispatcherFactory.hintOnError());
                }
                if (createDispatcher == null) {
                    createDispatcher = new FailedDispatcher(null, null);
                }
            } else {
                createDispatcher = new FailedDispatcher(null, null);
            }
        } catch (Throwable th2) {
            // Covers failures in loading the services themselves, before any factory is chosen.
            createDispatcher = new FailedDispatcher(th2, null);
        }
        dispatcher = createDispatcher;
    }
}
