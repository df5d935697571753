/*
 * Binds new-game list rows, each with a game card that shows download progress and has a download
 * button. Binding fills a recycled holder from the presenter's downloadInfos map and registers two
 * clicks. A click on the download button is logged, then runs downloadClick, which passes the call
 * through BusinessAspect's around advice before the download logic runs. That logic chooses start,
 * stop or install from the holder's current download status. A holder watches download status only
 * while attached, from onViewAttached until onViewRecycled disposes the subscription.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.core.widget.recycler.BViewHolder;
import com.fenrelor.game.R;
import com.fenrelor.wzgame.app.App;
import com.fenrelor.wzgame.client.game.adapter.NewGameViewHolder;
import com.fenrelor.wzgame.client.model.GameInfo;
import com.fenrelor.wzgame.mvp.GameDownloadViewHolder;
import com.fenrelor.wzgame.widget.DownloadProgressBtn;

import org.jetbrains.annotations.NotNull;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Binder for the items of the new game list.
 */
public final class NewGameBinder extends ViewHolderDelegate {

    /** Static part of the join point woven around {@link #downloadClick}. */
    public static final JoinPoint.StaticPart downloadClickStaticPart;

    /**
     * Supplies the download helper's downloadInfos map along with the start-download and
     * bind-button actions.
     */
    public final GameListPresenter presenter;

    static {
        // Built once per class load; downloadClick uses it to create the join point for each call.
        Factory factory = new Factory("NewGameBinder.kt", NewGameBinder.class);
        downloadClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("12", "downloadClick", "com.fenrelor.wzgame.client.game.adapter.NewGameBinder",
                        "com.fenrelor.wzgame.client.game.adapter.NewGameViewHolder:com.fenrelor.wzgame.client.model.GameInfo",
                        "holder:item", "", "void"), 52);
    }

    public NewGameBinder(@NotNull GameListPresenter newGamePresenter) {
        super();
        presenter = newGamePresenter;
    }

    @Override
    @NotNull
    public BViewHolder createViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row to parent itself.
        View view = inflater.inflate(R.layout.game_server_item_card, parent, false);
        return new NewGameViewHolder(view);
    }

    @Override
    public void onViewAttached(@NotNull BViewHolder holder) {
        GameDownloadViewHolder GameDownloadViewHolder = (NewGameViewHolder) holder;
        // Paired with disposeSubscription in onViewRecycled, so a recycled holder stops receiving
        // status updates for its previous game.
        GameDownloadViewHolder.observeDownloadStatus();
    }

    @Override
    public void onViewRecycled(@NotNull BViewHolder holder) {
        GameDownloadViewHolder GameDownloadViewHolder = (NewGameViewHolder) holder;
        GameDownloadViewHolder.disposeSubscription();
    }

    @Override
    public void bindViewHolder(BViewHolder h, Object o) {
        NewGameViewHolder holder = (NewGameViewHolder) h;
        GameInfo item = (GameInfo) o;
        // Holders are reused, so any state left from the previous item is reset before binding.
        holder.reset();

        //下载状态绑定
        if (presenter.gameDownloadHelper.downloadInfos.get(item.getGameBundleId()) != null) {
            ViewUtils.bindGameDownloadInfo$default(holder, item,
                    presenter.gameDownloadHelper.downloadInfos.get(item.getGameBundleId()), false, 4, null);
        } else {
            ViewUtils.bindGameDownloadInfo$default(holder, item, null, false, 6, null);
        }

        DownloadProgressBtn downloadBtn = (DownloadProgressBtn) holder.itemView.findViewById(R.id.download_btn);
        // The download button and the whole row get separate click handlers, both built around
        // this binder, the holder and the item.
        ViewUtils.onClick(downloadBtn, new NewGameBindCoroutine(this, holder, item, null));
        ViewUtils.onClick(holder.itemView, new NewGameBindOnlyCoroutine(this, holder, item, null));
    }

    /**
     * Static entry points that forward to downloadClick and trackItemClick.
     */
    public static final void access$downloadClick(NewGameBinder binder, NewGameViewHolder holder, GameInfo item) {
        binder.downloadClick(holder, item);
    }

    public static final void access$trackItemClick(NewGameBinder binder) {
        binder.trackItemClick();
    }

    public final void downloadClick(NewGameViewHolder holder, GameInfo item) {
        // Runs downloadClickBody through the click aspect.
        try {
            // The join point records this binder as both this and target, and holder and item as
            // the arguments.
            JoinPoint joinPoint = Factory.makeJP(downloadClickStaticPart, this, this, holder, item);
            BusinessAspect aspect = BusinessAspect.aspectOf();
            // The state array carries everything the body needs: the binder, the holder, the item
            // and the join point.
            Object[] state = {this, holder, item, joinPoint};
            aspect.aroundExecution(new ViewHolderBindTask(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            // Any Throwable from the advice is rethrown unchanged, including checked ones, rather
            // than wrapped.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The click is logged first. Then the download status is acted on when the holder has download
     * info with a non-empty URL: Normal, Suspend, Failed or Deleted starts the download;
     * Downloading or Waiting stops it; Succeed installs the file; any other status does nothing.
     * With no info or an empty URL, the presenter binds the download button instead.
     */
    public static final void downloadClickBody(NewGameBinder binder, NewGameViewHolder holder, GameInfo item) {
        binder.trackDownloadClick();
        if (holder.getDownloadInfo() != null) {
            DownloadInfo current = holder.getDownloadInfo();
            CharSequence downloadUrl;
            Boolean hasUrl;
            // hasUrl is null only when downloadUrl is null, since current was checked just above;
            // that case throws NullPointerException. An empty URL gives false and falls through to
            // bindDownloadButton.
            if (current != null && (downloadUrl = current.downloadUrl) != null) {
                hasUrl = downloadUrl.length() > 0;
            } else {
                hasUrl = null;
            }
            if (hasUrl == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            if (hasUrl) {
                DownloadInfo downloadInfo = holder.getDownloadInfo();
                if (downloadInfo != null && downloadInfo.downloadStatus != null) {
                    if (downloadInfo.downloadStatus instanceof DownloadStatus.Normal
                            || downloadInfo.downloadStatus instanceof DownloadStatus.Suspend
                            || downloadInfo.downloadStatus instanceof DownloadStatus.Failed
                            || downloadInfo.downloadStatus instanceof DownloadStatus.Deleted
                    ) {
                        DownloadInfo startInfo = holder.getDownloadInfo();
                        if (startInfo == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // The returned stream is subscribed with no callbacks, so the result is
                        // seen only through the holder's status observation.
                        binder.presenter.startDownload(startInfo, true, true).subscribe();
                    } else if (downloadInfo.downloadStatus instanceof DownloadStatus.Downloading ||
                            downloadInfo.downloadStatus instanceof DownloadStatus.Waiting
                    ) {
                        DownloadRepository repository = DownloadRepository.getInstance();
                        DownloadInfo runningInfo = holder.getDownloadInfo();
                        if (runningInfo == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // The stream is stopped and fire-and-forget, like the start above.
                        repository.stopMission(runningInfo).subscribe();
                    } else if (downloadInfo.downloadStatus instanceof DownloadStatus.Succeed) {
                        DownloadInfo downloadInfo2 = holder.getDownloadInfo();
                        if (downloadInfo2 != null) {
                            DownloadDialog installHelper = new DownloadDialog();
                            // stringPlus joins localFilePath and fileName with no separator, so
                            // localFilePath must already end with one, for example "dir/" plus
                            // "game.apk".
                            installHelper.install(App.Companion.getInstance(),
                                    Intrinsics.stringPlus(downloadInfo2.localFilePath, (Object) downloadInfo2.fileName),
                                    downloadInfo2
                            );
                        }
                    }
                }
                // Returning here means bindDownloadButton is skipped whenever there is a usable
                // URL, even for statuses that take no action.
                return;
            }
        }
        binder.presenter.bindDownloadButton((ProgressHolder) holder, item);
    }

    public final void trackDownloadClick() {
        // Logs an event named by the page string resource and the download-button string resource.
        AnalyticsHelper.trackEvent(ResourceUtils
                .getString(R.string.NewGameList_Page), ResourceUtils.getString(R.string.Download_Button_Click));
    }

    public final void trackItemClick() {
        // Same page resource as trackDownloadClick, but with the item-click event name.
        AnalyticsHelper.trackEvent(ResourceUtils
                .getString(R.string.NewGameList_Page), ResourceUtils.getString(R.string.Game_Item_Click));
    }

    /** Rethrows a throwable without wrapping it, checked or not. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and the throwable passes through as itself. The
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

}
