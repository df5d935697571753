/*
 * Presents the list of downloads. loadDownloads reads every stored mission off the main thread,
 * keeps those with a nonzero gameId, saves them again through createAll and hands them to the view
 * on the main thread. Load errors reach view.showError only when they carry a localized message.
 * observeDownloadEvents reloads the list each time a GameDownloadEvent arrives on the RxBus and
 * ignores bus errors. Both subscriptions go to addDisposable, and every view call is guarded
 * because the view can be null when a result arrives.
 */
package unnamed;

import com.fenrelor.wzgame.client.helper.GameDownloadHelper;
import com.fenrelor.wzgame.client.model.GameInfo;
import com.fenrelor.wzgame.mvp.GameDownloadViewHolder;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadPresenter extends GameDownloadPresenter4<DownloadListView> implements DownloadListContract {
    /**
     * Cast to DownloadRepository wherever missions are read or written, so the instance passed in
     * must be one.
     */
    public final DownloadManager downloadManager;
    /**
     * The same helper is also passed to the superclass constructor.
     */
    public final GameDownloadHelper gameDownloadHelper6;

    public DownloadPresenter(RequestManager requestManager, DownloadManager downloadManager,
                             GameDownloadHelper gameDownloadHelper) {
        super(requestManager, gameDownloadHelper);

        this.downloadManager = downloadManager;
        this.gameDownloadHelper6 = gameDownloadHelper;
    }

    /**
     * Delegates entirely to the holder; no download state is looked up here.
     */
    public void bindDownloadInfo(DownloadBindable gameCardHolder, DownloadInfo downloadInfo) {
        gameCardHolder.bind(downloadInfo);
    }

    public void loadDownloads() {
        Maybe<List<DownloadInfo>> maybe = ((DownloadRepository)this.downloadManager).getAllMissions();
        // subscribeOn runs the query on the io scheduler, and observeOn delivers the list on the
        // main thread, where the view may be touched.
        Maybe<List<DownloadInfo>> scheduled = maybe.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Disposable disposable = scheduled.subscribe(new Consumer<List<DownloadInfo>>() {
            @Override
            public final void accept(List<DownloadInfo> it) {
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // Missions with gameId 0 are skipped, e.g. ids [0, 12, 7] give [12, 7]. The
                // filtered list is then passed to createAll and shown.
                ArrayList arrayList = new ArrayList();
                Iterator iterator = it.iterator();

                // The inner do-while skips items whose gameId is 0, and the outer loop adds each
                // other item. The method returns once the iterator is exhausted.
                while(true) {
                    Object item;
                    do {
                        if (!iterator.hasNext()) {
                            List list = (List)arrayList;
                            ((DownloadRepository) DownloadPresenter.this.downloadManager).createAll(list, false).subscribe();
                            DownloadListView view = DownloadPresenter.this.view;
                            // The view may have been detached by the time the query completes.
                            if (view != null) {
                                view.showDownloadList(list);
                            }

                            return;
                        }

                        item = iterator.next();
                    } while(((DownloadInfo)item).gameId == 0);

                    arrayList.add(item);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                Intrinsics.checkNotNullExpressionValue(it, "it");
                String it1 = it.getLocalizedMessage();
                // Errors without a localized message are dropped, and the view is not told.
                if (it1 != null) {
                    DownloadListView view = DownloadPresenter.this.view;
                    if (view != null) {
                        view.showError(it1);
                    }
                }

            }
        });
        Intrinsics.checkNotNullExpressionValue(disposable, "downloadManager.getAllDo\u2026owError(it1) }\n        })");
        addDisposable(disposable);
    }

    public void observeDownloadEvents() {
        Flowable flowable = RxBus.busProvider.getBus().toFlowable(GameDownloadEvent.class);
        Disposable disposable = flowable.subscribe(new Consumer<GameDownloadEvent>() {
            @Override
            public final void accept(GameDownloadEvent it) {
                // Each event triggers a full reload; the event's contents are not read.
                DownloadPresenter.this.loadDownloads();
            }
        }, (Consumer)ErrorIgnoringConsumer.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(disposable, "RxBus.default.toFlowable\u2026\n        }, {\n\n        })");
        addDisposable(disposable);
    }

    /**
     * Left empty: this presenter does not bind game cards.
     */
    @Override
    public void bindGameInfo(GameDownloadViewHolder gameCardHolder, GameInfo gameInfo) {

    }
}
