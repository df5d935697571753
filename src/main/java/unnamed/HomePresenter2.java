/*
 * Presents the home screen's login-gated platform selection and the app upgrade flow.
 * onSelectChargePage goes through BusinessAspect.checkLogin, which runs onSelectChargePageBody to
 * close the game selector and pass the chosen platform to the view. showUpgrade records when the
 * upgrade dialog was shown and may create the download ahead of time, while startDownload creates,
 * watches and starts the upgrade download and opens the file once complete. Most subscriptions are
 * added to the presenter's disposables so they end with it.
 */
package unnamed;

import com.fenrelor.wzgame.client.model.UpgradeInfo;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class HomePresenter2 extends BasePresenter<UpgradeAuthView> implements HomeContract {
    
    public final AuthManager authManager;
    public final RequestManager requestManager;
    public final DownloadManager downloadManager;
    /**
     * Storage key under which showUpgrade writes the time, in milliseconds, that the upgrade
     * dialog was last shown.
     */
    public final String showedKey = "k_showed_ugt";
    
    /**
     * Static description of onSelectChargePage's execution used to build each call's join point;
     * set in the static block.
     */
    public static final JoinPoint.StaticPart joinPoint;


    public HomePresenter2(AuthManager authManager, RequestManager requestManager,
                         DownloadManager downloadManager) {
        // Each null dependency throws through the Kotlin intrinsics before any field is assigned.
        if (authManager == null) {
            Intrinsics.checkNotNullParameter(null, "authManager");
            throw null;
        }

        if (requestManager == null) {
            Intrinsics.checkNotNullParameter(null, "requestManager");
            throw null;
        }

        if (downloadManager == null) {
            Intrinsics.checkNotNullParameter(null, "downloadManager");
            throw null;
        }

        this.authManager = authManager;
        this.requestManager = requestManager;
        this.downloadManager = downloadManager;
    }

    public final void onSelectChargePage(PlatformGameSelectedEvent it) {
        try {
            // The work runs in onSelectChargePageBody when BusinessAspect.checkLogin proceeds through
            // the closure, not directly here.
            JoinPoint methodJoinPoint = Factory.makeJP(joinPoint, this, this, it);
            BusinessAspect aspect = BusinessAspect.aspectOf();
            // The aspect receives the presenter, the event and the join point, in that order.
            Object[] args = {this, it, methodJoinPoint};
            aspect.checkLogin(new GameSelectedDispatchCall(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrown unchanged, checked throwables included; rethrow never returns normally, so
            // this throw is never reached.
            throw rethrow(throwable);
        }
    }

    // Body of onSelectChargePage, run by the aspect through GameSelectedDispatchCall
    public static final void onSelectChargePageBody(HomePresenter2 presenter, PlatformGameSelectedEvent it) {
        // Each view call re-reads and null-checks the view; with no view attached, the event has
        // no effect.
        UpgradeAuthView view = presenter.view;
        if (view != null) {
            view.dismissGameSelector();
        }
        UpgradeAuthView view1 = presenter.view;
        if (view1 != null) {
            view1.onPlatformLogin(it.platformInfo);
        }
    }

    /*
     * Accessors for the home screen's listener classes (in client.home.mvp), in the
     * form the Kotlin compiler gives them.
     */
    public static final void access$forwardShowUpgrade(HomePresenter2 presenter, UpgradeAuthView view, UpgradeInfo upgradeInfo) {
        presenter.showUpgrade(view, upgradeInfo);
    }

    public static final String access$getShowedKey(HomePresenter2 presenter) {
        return presenter.showedKey;
    }

    public static final void access$forwardSelectChargePage(HomePresenter2 presenter, PlatformGameSelectedEvent it) {
        presenter.onSelectChargePage(it);
    }

    public static final AuthManager access$getAuthManager$p(HomePresenter2 presenter) {
        return presenter.authManager;
    }

    public final void showUpgrade(UpgradeAuthView view, UpgradeInfo upgradeInfo) {
        // Only when getMode returns 1 and isEnabled is true is the mission created ahead of time,
        // with a plain subscribe, so its status is not observed here.
        if (ViewUtils.getMode() == 1 && ViewUtils.isEnabled()) {
            DownloadInfo downloadInfo = ViewUtils.createDownloadInfo(null, upgradeInfo.getDownloadUrl(), false, 1);
            DownloadRepository repository = (DownloadRepository)this.downloadManager;
            Disposable disposable = repository.create(downloadInfo, true).subscribe();
            Intrinsics.checkNotNullExpressionValue(disposable, "downloadManager.create(\n…            ).subscribe()");
            this.addDisposable(disposable);
        }

        // The timestamp is stored before the dialog appears, whatever the user then chooses.
        MmkvStore.put(this.showedKey, System.currentTimeMillis());
        // The first listener does nothing; UpgradeDialogClickListener gets the presenter and the
        // upgrade info to act on the user's choice.
        view.showUpgradeDialog(upgradeInfo, NoOpClickListener.INSTANCE,
        new UpgradeDialogClickListener(this, upgradeInfo));
    }

    /**
     * Each call creates a mission for the upgrade URL, subscribes to its status stream, then
     * starts it. Completed looks the file up by URL and opens it; CancelledStatus shows a toast
     * with the error's message; Deleted removes the mission's files, clears the mission when
     * deletion emits, and calls startDownload again, so the download restarts under a new
     * subscription. Other statuses are only logged.
     */
    public final void startDownload(final UpgradeInfo upgradeInfo) {
        final DownloadInfo downloadInfo = ViewUtils.createDownloadInfo(null, upgradeInfo.getDownloadUrl(), false, 1);
        
        Disposable disposable = ((DownloadRepository)this.downloadManager).create(downloadInfo, true)
                .subscribe(new Consumer<DownloadStatus>() {
            @Override
            public final void accept(DownloadStatus status) {
                Logger.info("HomePresenter", "downloadStatus = " + status);
                if (status instanceof DownloadStatus.Completed) {
                    DownloadRepository repository = (DownloadRepository)HomePresenter2.this.downloadManager;
                    String downloadUrl = upgradeInfo.getDownloadUrl();
                    repository.getFileByUrl(downloadUrl).subscribe(FileOpenConsumer.INSTANCE);

                } else if (status instanceof DownloadStatus.CancelledStatus) {
                    ToastManager.Companion.getInstance().show("download fail, by " + ((DownloadStatus.CancelledStatus)status).error.getLocalizedMessage());
                    
                } else if (status instanceof DownloadStatus.Deleted) {
                    DownloadRepository repository = (DownloadRepository)HomePresenter2.this.downloadManager;
                    Disposable deleteDisposable = repository.delete(downloadInfo, true).subscribe(new Consumer<Object>() {
                        @Override
                        public final void accept(Object o) {
                            DownloadRepository missionRepository = (DownloadRepository) HomePresenter2.this.downloadManager;
                            missionRepository.clearMission(downloadInfo).subscribe();
                        }
                    });
                    Intrinsics.checkNotNullExpressionValue(deleteDisposable, "downloadManager.delete(d…e()\n                    }");
                    HomePresenter2.this.addDisposable(deleteDisposable);
                    // The restart is called right after the delete is subscribed rather than from
                    // its callback.
                    HomePresenter2.this.startDownload(upgradeInfo);
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                // Errors whose localized message is null are not shown; others go to the view when
                // one is attached.
                Intrinsics.checkNotNullExpressionValue(it, "it");
                String message = it.getLocalizedMessage();
                if (message != null) {
                    UpgradeAuthView view = HomePresenter2.this.view;
                    if (view != null) {
                        view.showError(message);
                    }
                }

            }
        });
        
        Intrinsics.checkNotNullExpressionValue(disposable, "downloadManager.create(\n…ror(msg) }\n            })");
        this.addDisposable(disposable);
        
        // Called after the status subscription exists; start is subscribed without a consumer, so
        // its result is discarded.
        Disposable startDisposable = ((DownloadRepository)this.downloadManager).start(downloadInfo).subscribe();
        Intrinsics.checkNotNullExpressionValue(startDisposable, "downloadManager.start(downloadInfo).subscribe()");
        this.addDisposable(startDisposable);
    }

    // Lets throwables from the aspect pass through without being wrapped
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs once at class load, so joinPoint is set before any onSelectChargePage call.
        Factory factory = new Factory("HomePresenter.kt", HomePresenter2.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("12", "onSelectChargePage", "com.fenrelor.wzgame.client.home.mvp.HomePresenter", "com.fenrelor.wzgame.events.PlatformGameSelectedEvent", "it", "", "void"), 91);
    }
}
