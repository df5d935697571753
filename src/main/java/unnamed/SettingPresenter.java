/*
 * Both screen actions run a blocking PreferenceStore call inside Flowable.fromCallable, pass it
 * through ViewUtils.toIoThread and then toMainThread, wrap it with bindLifecycle and register the
 * resulting Disposable with addDisposable. Results come back to the view field inherited from
 * BasePresenter. Each callback rereads that field and null-checks it, because it is read only when
 * the result arrives. loadCacheSize only reads the size, while loadData clears the caches and
 * reports the outcome through the loading dialog.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.Callable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Presenter of the settings screen (SettingFragment): the cache size and its clearing, and the
 * logout (LogoutClickListener sends it with requestManager and authManager).
 */
public final class SettingPresenter extends BasePresenter<SettingView> {
    public final RequestManager requestManager;
    public final AuthManager authManager;
    public final PreferenceStore preferenceStore;
    /** The bus the screen listens on for login state changes. */
    public final RxBus eventBus = RxBus.Companion.getInstance();

    /**
     * A null argument makes checkNotNullParameter throw a NullPointerException naming that
     * parameter, so the throw null after each call is never reached and no field is set.
     */
    public SettingPresenter(RequestManager requestManager, AuthManager authManager, PreferenceStore preferenceStore) {
        if (requestManager == null) {
            Intrinsics.checkNotNullParameter(null, "requestManager");
            throw null;
        }
        if (authManager == null) {
            Intrinsics.checkNotNullParameter(null, "authManager");
            throw null;
        }
        if (preferenceStore == null) {
            Intrinsics.checkNotNullParameter(null, "preferenceStore");
            throw null;
        }
        this.requestManager = requestManager;
        this.authManager = authManager;
        this.preferenceStore = preferenceStore;
    }

    /** Measures the caches off the main thread and shows the size; an empty cache shows nothing. */
    public void loadCacheSize() {
        Disposable disposable = bindLifecycle(ViewUtils.toMainThread(ViewUtils.toIoThread(
                Flowable.fromCallable(new Callable<Long>() {
                    @Override
                    public Long call() {
                        return preferenceStore.getCacheSize();
                    }
                })))).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long size) {
                SettingView view = SettingPresenter.this.view;
                // A size of 0 shows nothing and leaves whatever text the row already had; a size
                // of 2048 goes to formatFileSize and is shown.
                if (view != null && size > 0L) {
                    view.showCacheSize(DownloadUtils.formatFileSize(size));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                // A failed measurement is only printed; the screen is left unchanged.
                error.printStackTrace();
            }
        });
        addDisposable(disposable);
    }

    /** Clears the caches (the clean-cache row), then tells the screen. */
    public void loadData() {
        SettingView view = this.view;
        if (view != null) {
            // The dialog goes up before the subscription so it covers the whole clear; both
            // callbacks below take it down.
            view.showNonCancelableLoading("正在清除缓存");
        }
        Disposable disposable = bindLifecycle(ViewUtils.toMainThread(ViewUtils.toIoThread(
                Flowable.fromCallable(new Callable<Boolean>() {
                    @Override
                    public Boolean call() {
                        preferenceStore.clearCache();
                        // fromCallable needs a non-null value, so TRUE is returned as the success
                        // signal; a failure arrives only as an exception from clearCache.
                        return Boolean.TRUE;
                    }
                })))).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean cleared) {
                SettingView view = SettingPresenter.this.view;
                if (view != null) {
                    view.hideLoading();
                    view.onCacheCleared();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                SettingView view = SettingPresenter.this.view;
                if (view != null) {
                    // The dialog is hidden even when the error has no message, and in that case
                    // nothing else is shown.
                    view.hideLoading();
                    String message = error.getLocalizedMessage();
                    if (message != null) {
                        view.showError(message);
                    }
                }
            }
        });
        addDisposable(disposable);
    }
}
