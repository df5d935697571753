/*
 * Binds server list cards to their game's download state and turns taps into actions. Each card
 * shows its ServiceInfo together with the download info that the presenter's helper holds for its
 * bundle id. A tap on the download button goes through downloadClick and the aspect advice.
 * startDownload then either acts on the existing download according to its status, or asks the
 * server for a download URL. Cards watch their download status while attached and drop that
 * subscription when recycled.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.core.widget.recycler.BViewHolder;
import com.fenrelor.game.R;
import com.fenrelor.wzgame.app.App;
import com.fenrelor.wzgame.client.game.adapter.GameServerViewHolder;
import com.fenrelor.wzgame.client.game.mvp.DownloadUrlSuccessConsumer;
import com.fenrelor.wzgame.client.game.mvp.DownloadUrlErrorConsumer;
import com.fenrelor.wzgame.client.model.ServiceInfo;
import com.fenrelor.wzgame.mvp.GameDownloadViewHolder;
import com.fenrelor.wzgame.widget.DownloadProgressBtn;

import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/* compiled from: GameServerBinder.kt */
public final class GameServerBinder extends ViewHolderDelegate {
    /**
     * Static description of the downloadClick execution, built once in the static block and passed
     * to the aspect advice with each click.
     */
    public static final JoinPoint.StaticPart downloadClickPart;
    public final NewGameServerPresenter serverPresenter;

    public GameServerBinder(NewGameServerPresenter serverPresenter) {
        if (serverPresenter != null) {
            this.serverPresenter = serverPresenter;
        } else {
            Intrinsics.checkNotNullParameter(null, "serverPresenter");
            throw null;
        }
    }

    /**
     * Static entry point that forwards to downloadClick.
     */
    public static final void callDownloadClick(GameServerBinder binder, GameServerViewHolder holder, ServiceInfo item) {
        binder.downloadClick(holder, item);
    }

    /**
     * Static entry point that forwards to reportItemClick.
     */
    public static final void callReportItemClick(GameServerBinder binder) {
        binder.reportItemClick();
    }

    @Override
    public void bindViewHolder(BViewHolder holder, Object item) {
        // The casts come before the null checks, so a holder of another type fails with a cast
        // exception rather than at the null check.
        GameServerViewHolder serverHolder = (GameServerViewHolder) holder;
        ServiceInfo serviceInfo = (ServiceInfo) item;
        if (serverHolder == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        } else if (serviceInfo != null) {
            // Runs on every bind before the new item is shown, whether the holder is new or
            // recycled.
            serverHolder.reset();
            NewGameServerPresenter presenter = this.serverPresenter;
            // Download info is looked up by the game's bundle id; when there is no entry, the card
            // is bound with null.
            if (presenter.gameDownloadHelper.downloadInfos.get(serviceInfo.getGameBundleId()) != null) {
                serverHolder.bindService(serviceInfo, presenter.gameDownloadHelper.downloadInfos.get(serviceInfo.getGameBundleId()));
            } else {
                serverHolder.bindService(serviceInfo, null);
            }
            View itemView = serverHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
            DownloadProgressBtn downloadProgressBtn = (DownloadProgressBtn) itemView.findViewById(R.id.download_btn);
            Intrinsics.checkNotNullExpressionValue(downloadProgressBtn, "holder.itemView.download_btn");
            // The download button and the whole card each get their own click action, built from
            // this binder, the holder and the item.
            ViewUtils.onClick(downloadProgressBtn, new GameServerBindAction(this, serverHolder, serviceInfo, null));
            View itemView2 = serverHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView2, "holder.itemView");
            ViewUtils.onClick(itemView2, new ItemClickAction(this, serverHolder, serviceInfo, null));
        } else {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
    }

    @Override
    public void onViewAttached(BViewHolder bViewHolder) {
        // Starts watching download status each time the card is attached. onViewRecycled disposes
        // that subscription, so the two calls must stay paired.
        GameDownloadViewHolder downloadHolder = (GameServerViewHolder) bViewHolder;
        if (downloadHolder != null) {
            downloadHolder.observeDownloadStatus();
        } else {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }
    }

    @Override
    public BViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        } else if (parent != null) {
            // Inflated against parent so it gets layout params, but not attached to it.
            View inflate = inflater.inflate(R.layout.game_server_item_card, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou\u2026item_card, parent, false)");
            return new GameServerViewHolder(inflate);
        } else {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
    }

    @Override
    public void onViewRecycled(BViewHolder bViewHolder) {
        GameDownloadViewHolder downloadHolder = (GameServerViewHolder) bViewHolder;
        if (downloadHolder != null) {
            // Drops the subscription started in onViewAttached before the holder is reused.
            downloadHolder.disposeSubscription();
        } else {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }
    }

    // Runs the click through the aspect advice, which decides whether startDownload runs.
    public final void downloadClick(GameServerViewHolder holder, ServiceInfo item) {
        try {
            // The join point carries this binder as both this and target, with holder and item as
            // arguments. The same values go into the closure's argument array.
            JoinPoint joinPoint = Factory.makeJP(downloadClickPart, this, this, holder, item);
            BusinessAspect aspect = BusinessAspect.aspectOf();
            Object[] args = {this, holder, item, joinPoint};
            aspect.aroundExecution(new DownloadClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the advice or the download path propagates unchanged, checked
            // ones included.
            throw rethrow(throwable);
        }
    }

    /**
     * Records an item-click event for the new server list page.
     */
    public final void reportItemClick() {
        SimpleCacheHelper.recordEvent(ResourceUtils.getString(R.string.NewServerList_Page), ResourceUtils.getString(R.string.Game_Item_Click));
    }

    /**
     * Records a download-button event; startDownload calls it first, on every click.
     */
    public final void reportDownloadClick() {
        SimpleCacheHelper.recordEvent(ResourceUtils.getString(R.string.NewServerList_Page), ResourceUtils.getString(R.string.Download_Button_Click));
    }

    /**
     * Acts on the holder's current download info. With a non-empty URL and a status, the status
     * picks one action and the method returns. With no download info, or with an empty URL, it
     * falls through and asks the server for a download URL for the game.
     */
    public static final void startDownload(GameServerBinder binder, GameServerViewHolder holder, ServiceInfo item) {
        binder.reportDownloadClick();
        if (holder.getDownloadInfo() != null) {
            DownloadInfo downloadInfo = holder.getDownloadInfo();
            CharSequence downloadUrl;
            Boolean bool;
            // bool is true for a non-empty URL and false for an empty one. It is null when the
            // info or its URL is null, and a null bool throws just below.
            if (downloadInfo != null && (downloadUrl = downloadInfo.downloadUrl) != null) {
                bool = downloadUrl.length() > 0;
            } else {
                bool = null;
            }
            if (bool == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            if (bool.booleanValue()) {
                DownloadInfo downloadInfo2 = holder.getDownloadInfo();
                if (downloadInfo2 != null) {
                    DownloadStatus downloadStatus = downloadInfo2.downloadStatus;
                    if (downloadStatus != null) {
                        // Pending, downloading, cancelled or deleted: the presenter's
                        // startDownload is called with both flags true and subscribed without
                        // handlers.
                        if (downloadStatus instanceof DownloadStatus.PendingStatus
                                || downloadStatus instanceof DownloadStatus.DownloadingStatus
                                || downloadStatus instanceof DownloadStatus.CancelledStatus
                                || downloadStatus instanceof DownloadStatus.Deleted) {
                            NewGameServerPresenter presenter = binder.serverPresenter;
                            DownloadInfo downloadInfo3 = holder.getDownloadInfo();
                            if (downloadInfo3 == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            presenter.startDownload(downloadInfo3, true, true).subscribe();
                            return;
                        }
                        // Installing or waiting: the repository stops the mission for this
                        // download info.
                        if (downloadStatus instanceof DownloadStatus.InstallingStatus
                                || downloadStatus instanceof DownloadStatus.WaitingStatus) {
                            DownloadRepository repository = DownloadRepository.getInstance();
                            DownloadInfo downloadInfo4 = holder.getDownloadInfo();
                            if (downloadInfo4 == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            repository.stopMission(downloadInfo4).subscribe();
                            return;
                        }
                        // Completed: a download dialog opens on the application context with
                        // localFilePath and fileName joined into one path. For example,
                        // "/sdcard/dl/" plus "game.apk" gives "/sdcard/dl/game.apk".
                        if (downloadStatus instanceof DownloadStatus.Completed) {
                            DownloadInfo downloadInfo5 = holder.getDownloadInfo();
                            if (downloadInfo5 != null) {
                                new DownloadDialog().show(App.Companion.getInstance(), Intrinsics.stringPlus(downloadInfo5.localFilePath, downloadInfo5.fileName), downloadInfo5);
                                return;
                            }
                        }
                        // Any other status does nothing.
                        return;
                    }
                }
                return;
            }
        }
        NewGameServerPresenter presenter = binder.serverPresenter;
        if (item == null) {
            Intrinsics.checkNotNullParameter(null, "serverInfo");
            throw null;
        }
        RequestManager requestManager = presenter.requestManager;
        // The game id is sent as a string made by String.valueOf.
        String gameId = String.valueOf(item.getGameId());
        // A URL result goes to DownloadUrlSuccessConsumer along with the presenter, item and
        // holder; a failure goes to DownloadUrlErrorConsumer.
        Disposable disposable = ((ApiService) requestManager).requestGameUrl(gameId)
                .subscribe(new DownloadUrlSuccessConsumer(presenter, item, holder),
                        new DownloadUrlErrorConsumer(presenter));
        Intrinsics.checkNotNullExpressionValue(disposable, "requestManager.requestGa\u2026owError(msg) }\n        })");
        // Added to the presenter's disposables, since the binder keeps none of its own.
        presenter.addDisposable(disposable);
    }

    // Throws any throwable unchecked, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        Factory lk = new Factory("GameServerBinder.kt", GameServerBinder.class);
        // The signature names downloadClick with its two parameter types and names, so it has to
        // change whenever that method's signature does.
        JoinPoint.StaticPart staticPart = lk.makeSJP("method-execution", lk.makeMethodSig("12", "downloadClick", "com.fenrelor.wzgame.client.game.adapter.GameServerBinder", "com.fenrelor.wzgame.client.game.adapter.GameServerViewHolder:com.fenrelor.wzgame.client.model.ServiceInfo", "holder:item", "", "void"), 52);
        downloadClickPart = staticPart;
    }
}
