/*
 * Supplies the app-wide objects. Some methods return an instance that already exists elsewhere
 * (AuthManager, DownloadRepository, NavigationHelper, RxBus). Others build a new object on each
 * call from the RequestManager passed in. No method caches anything, so keeping a single instance
 * of each is the caller's job.
 */
package unnamed;

import com.fenrelor.core.base.BaseApplication;
import com.fenrelor.wzgame.client.helper.GameDownloadHelper;

/**
 * The app module: says how each app-wide object is made. AppComponent2 calls these through its
 * ProvidesModule_* factories and keeps one instance of each.
 */
public final class ProvidesModule {

    public ProvidesModule() {
    }

    public final AuthManager provideAuthManager() {
        return AuthManager.Companion.getInstance();
    }

    public final DownloadManager provideDownloadManager() {
        return DownloadRepository.getInstance();
    }

    /**
     * Returns its argument unchanged, so the RequestManager binding is whatever object the caller
     * supplies, and the helpers below receive that same object.
     */
    public final RequestManager provideRequestManager(RequestManager requestManager) {
        return requestManager;
    }

    /**
     * Builds a new helper on every call, so two calls yield two helpers that share the given
     * managers.
     */
    public final GameDownloadHelper provideGameDownloadHelper(RequestManager requestManager,
            DownloadManager downloadManager) {
        return new GameDownloadHelper(requestManager, downloadManager);
    }

    public final NavigationHelper provideNavigationHelper() {
        return NavigationHelper.INSTANCE;
    }

    public final RxBus provideRxBus() {
        return RxBus.Companion.getBus();
    }

    public final CustomerServiceHelper provideStore(RequestManager requestManager) {
        return new CustomerServiceHelper(requestManager);
    }

    public final PreferenceStore providePreferenceStore() {
        // The application context is read from BaseApplication when this method is called, not
        // when the module is built.
        return new PreferenceStore(BaseApplication.getAppContext());
    }

    public final EventTracker provideEventTracker(RequestManager requestManager) {
        return new EventTracker(requestManager);
    }
}
