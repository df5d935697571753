package unnamed;

import com.fenrelor.wzgame.client.helper.GameDownloadHelper;
import com.fenrelor.wzgame.client.model.ServiceInfoList;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Presenter of a new-servers page (NewGameServerListFragment, tag "today" or "tomorrow"): loads the
 * servers opening on that day; GameServerBinder starts the downloads of their games through it.
 */
public final class NewGameServerPresenter extends BasePresenter<NewGameServerView> {
    public final RequestManager requestManager;
    public final GameDownloadHelper downloadHelper;
    /** The same helper under the name GameServerBinder reads (its download map). */
    public final GameDownloadHelper gameDownloadHelper;

    public NewGameServerPresenter(RequestManager requestManager, GameDownloadHelper downloadHelper) {
        if (requestManager == null) {
            Intrinsics.checkNotNullParameter(null, "requestManager");
            throw null;
        }
        if (downloadHelper == null) {
            Intrinsics.checkNotNullParameter(null, "downloadHelper");
            throw null;
        }
        this.requestManager = requestManager;
        this.downloadHelper = downloadHelper;
        this.gameDownloadHelper = downloadHelper;
    }

    /** Loads the servers of the tag's day and hands them to the page. */
    public void loadServers(String tag) {
        if (tag == null) {
            Intrinsics.checkNotNullParameter(null, "tag");
            throw null;
        }
        Disposable disposable = bindLifecycle(ViewUtils.applySchedulers(((ApiService) requestManager).api.getServerList(tag)))
                .subscribe(new Consumer<ServiceInfoList>() {
                    @Override
                    public void accept(ServiceInfoList list) {
                        NewGameServerView view = NewGameServerPresenter.this.view;
                        if (view != null) {
                            view.hideLoading();
                            view.onServersLoaded(list.getServiceInfoList());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        NewGameServerView view = NewGameServerPresenter.this.view;
                        if (view != null) {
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

    /** Starts (or resumes) a download the page shows. */
    public Flowable<DownloadStatus> startDownload(DownloadInfo downloadInfo, boolean subscribe, boolean replace) {
        return downloadHelper.download(downloadInfo, subscribe, replace);
    }
}
