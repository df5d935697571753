/*
 * Binds the rows of a recommended game group: each row shows one game with a download button, a
 * tappable title area, and a divider hidden on the footer row. bindViewHolder resets the holder,
 * decides installed-or-not from the presenter's gameDownloadHelper maps keyed by bundle id, binds
 * any known download info, attaches click coroutines and hands group details to homePresenter. A
 * download tap goes through downloadClick, which builds an AspectJ join point and passes the call
 * to BusinessAspect; downloadClickBody then launches, starts, stops, opens or binds the download
 * depending on install state and download status. Status observation starts when a row is attached
 * and is disposed when it is recycled.
 */
package com.fenrelor.wzgame.client.game.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.core.widget.recycler.BViewHolder;
import com.fenrelor.game.R;
import com.fenrelor.wzgame.app.App;
import com.fenrelor.wzgame.client.model.GameInfo;
import com.fenrelor.wzgame.client.model.GameMainRecommGroupList;
import com.fenrelor.wzgame.mvp.GameDownloadViewHolder;

import unnamed.BusinessAspect;
import unnamed.DownloadDialog;
import unnamed.DownloadInfo;
import unnamed.DownloadRepository;
import unnamed.DownloadStatus;
import unnamed.GameDownloadPresenter4;
import unnamed.GameMainRecommGroupBindCall;
import unnamed.GameRecommGroupClickCoroutine;
import unnamed.GameRecommGroupDownloadClickCoroutine;
import unnamed.GameRecommGroupGameCardClickCoroutine;
import unnamed.HomePresenter;
import kotlin.jvm.internal.Intrinsics;
import org.aspectj.lang.JoinPoint;
import unnamed.ProgressHolder;
import unnamed.ReflectionResolver;
import unnamed.ResourceUtils;
import unnamed.SimpleCacheHelper;
import unnamed.ViewHolderDelegate;
import unnamed.ViewUtils;

public final class GameMainRecommGroupListBinder extends ViewHolderDelegate {

    // Join point of downloadClick, handed to the aspect on every call
    public static final JoinPoint.StaticPart DOWNLOAD_CLICK_STATIC_PART;

    /**
     * Shared by every row: supplies the installed and download-info maps, starts downloads, binds
     * the download button and binds group details.
     */
    public final HomePresenter homePresenter;

    static {
        // Runs once when the class loads, so every downloadClick call reuses the same static part
        // instead of rebuilding the method signature.
        ReflectionResolver factory = new ReflectionResolver("GameMainRecommGroupListBinder.kt", GameMainRecommGroupListBinder.class);
        // Describes the execution of downloadClick on this class, taking the holder and the item
        // and returning void.
        DOWNLOAD_CLICK_STATIC_PART = factory.createStaticPart("method-execution",
                factory.createMethodSignature("12", "downloadClick", "com.fenrelor.wzgame.client.game.adapter.GameMainRecommGroupListBinder",
                "com.fenrelor.wzgame.client.game.adapter.GameMainRecommGroupListBinder$GameMainInfoListViewHolder:com.fenrelor.wzgame.client.model.GameMainRecommGroupList",
                "holder:item", "", "void"), 49);
    }

    public GameMainRecommGroupListBinder(HomePresenter gameMainRecommPresenter) {
        homePresenter = gameMainRecommPresenter;
    }

    // Accessors used by the click coroutines
    public static final void accessDownloadClick(GameMainRecommGroupListBinder binder, GameMainInfoListViewHolder holder,
            GameMainRecommGroupList item) {
        binder.downloadClick(holder, item);
    }

    public static final void accessReportMoreClick(GameMainRecommGroupListBinder binder) {
        binder.reportMoreClick();
    }

    public static final HomePresenter accessHomePresenter(GameMainRecommGroupListBinder binder) {
        return binder.homePresenter;
    }

    @Override
    public void onViewAttached(BViewHolder holder) {
        // The cast fails with ClassCastException if another holder type reaches this delegate.
        GameDownloadViewHolder viewHolder = (GameMainInfoListViewHolder) holder;
        viewHolder.observeDownloadStatus();
    }

    @Override
    public void onViewRecycled(BViewHolder holder) {
        GameDownloadViewHolder viewHolder = (GameMainInfoListViewHolder) holder;
        // Pairs with observeDownloadStatus in onViewAttached, so each attach is matched by a
        // dispose when the row is recycled.
        viewHolder.disposeSubscription();
    }

    @Override
    public BViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.game_main_recomm_group_list, parent, false);
        return new GameMainInfoListViewHolder(root);
    }

    @Override
    public void bindViewHolder(BViewHolder viewHolder, Object object) {
        GameMainInfoListViewHolder holder = (GameMainInfoListViewHolder) viewHolder;
        GameMainRecommGroupList item = (GameMainRecommGroupList) object;
        // Reset comes first so nothing from the item this holder showed before carries into the
        // new binding.
        holder.reset();
        HomePresenter presenter = homePresenter;
        GameInfo gameInfo = item.getGameInfo();
        // A game counts as installed when its bundle id is a key of installedPackages; a bundle id
        // present there gives downloadMode true, so a later download tap launches the app instead
        // of downloading.
        boolean downloadMode = presenter.gameDownloadHelper.installedPackages.containsKey(gameInfo.getGameBundleId());
        // With stored download info for the bundle id, the holder is bound with it; otherwise the
        // default binding gets null download info.
        if (presenter.gameDownloadHelper.downloadInfos.get(gameInfo.getGameBundleId()) != null) {
            holder.bindGameInfo(gameInfo, presenter.gameDownloadHelper.downloadInfos.get(gameInfo.getGameBundleId()), downloadMode);
        } else {
            ViewUtils.bindGameInfoWithDefaults(holder, gameInfo, null, downloadMode, 2, null);
        }
        View downloadBtn = holder.itemView.findViewById(R.id.download_btn);
        // New click coroutines are built on every bind so they capture this holder and the current
        // item rather than an earlier one.
        ViewUtils.onClick(downloadBtn, new GameRecommGroupDownloadClickCoroutine(this, holder, item, null));
        View titleLayout = holder.itemView.findViewById(R.id.layout_title);
        ViewUtils.onClick(titleLayout, new GameRecommGroupClickCoroutine(this, holder, item, null));
        View divider = holder.itemView.findViewById(R.id.divider);
        // The footer row hides its divider; every other row shows it.
        divider.setVisibility(item.isFooter() ? View.GONE : View.VISIBLE);
        // Group-specific binding is left to the presenter and runs after the download button and
        // click handlers are set.
        homePresenter.bindGroupItem(holder, item);
    }

    public final void downloadClick(GameMainInfoListViewHolder holder, GameMainRecommGroupList item) {
        try {
            // The binder is passed as both this and target, followed by the holder and the item as
            // arguments.
            JoinPoint joinPoint = ReflectionResolver.createJoinPoint(DOWNLOAD_CLICK_STATIC_PART, this, this, holder, item);
            BusinessAspect aspect = BusinessAspect.getInstance();
            // The closure state is ordered binder, holder, item, join point, and
            // GameMainRecommGroupBindCall receives it in that order.
            Object[] state = {this, holder, item, joinPoint};
            aspect.aroundExecution(new GameMainRecommGroupBindCall(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the aspect, checked or not, propagates unwrapped.
            throw rethrow(throwable);
        }
    }

    // Body of downloadClick, run by the aspect
    public static final void downloadClickBody(GameMainRecommGroupListBinder binder, GameMainInfoListViewHolder holder,
            GameMainRecommGroupList item) {
        // Every tap is reported first, whichever branch follows.
        binder.reportDownloadClick();
        // An installed game is launched by bundle id and no download action runs.
        if (holder.isDownloadMode()) {
            ViewUtils.launchApp(item.getGameInfo().getGameBundleId());
            return;
        }
        if (holder.getDownloadInfo() != null) {
            DownloadInfo downloadInfo = holder.getDownloadInfo();
            CharSequence downloadUrl;
            Boolean hasDownloadUrl;
            // hasDownloadUrl stays null when the info or its URL is null, which throws through
            // Intrinsics.throwNpe below; a present URL gives true only when it is non-empty.
            if (downloadInfo != null && (downloadUrl = downloadInfo.downloadUrl) != null) {
                hasDownloadUrl = downloadUrl.length() > 0;
            } else {
                hasDownloadUrl = null;
            }
            if (hasDownloadUrl == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // An empty URL (length 0) gives false and falls through to bindDownloadButton at the
            // end; a non-empty URL returns inside this branch, doing nothing when the info or its
            // status is null.
            if (hasDownloadUrl) {
                DownloadInfo currentInfo = holder.getDownloadInfo();
                if (currentInfo != null) {
                    DownloadStatus status = currentInfo.downloadStatus;
                    if (status != null) {
                        // Pending, downloading, cancelled and deleted downloads are started with
                        // both flags true; the result is subscribed to but not observed.
                        if (status instanceof DownloadStatus.PendingStatus || status instanceof DownloadStatus.DownloadingStatus || status instanceof DownloadStatus.CancelledStatus || status instanceof DownloadStatus.Deleted) {
                            GameDownloadPresenter4 presenter = binder.homePresenter;
                            DownloadInfo startInfo = holder.getDownloadInfo();
                            if (startInfo == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            presenter.startDownload(startInfo, true, true).subscribe();
                            return;
                        }
                        // Installing and waiting downloads have their mission stopped through the
                        // shared DownloadRepository.
                        if (status instanceof DownloadStatus.InstallingStatus || status instanceof DownloadStatus.WaitingStatus) {
                            DownloadRepository repository = DownloadRepository.getInstance();
                            DownloadInfo missionInfo = holder.getDownloadInfo();
                            if (missionInfo == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            repository.stopMission(missionInfo).subscribe();
                            return;
                        }
                        // A completed download opens a DownloadDialog with localFilePath and
                        // fileName joined into one path string; any other status does nothing.
                        if (status instanceof DownloadStatus.Completed) {
                            DownloadInfo downloadInfo2 = holder.getDownloadInfo();
                            if (downloadInfo2 != null) {
                                DownloadDialog downLoadDialog = new DownloadDialog();
                                downLoadDialog.show(App.Companion.getAppContext(), Intrinsics.stringPlus(downloadInfo2.localFilePath, (Object) downloadInfo2.fileName), downloadInfo2);
                                return;
                            }
                        }
                        return;
                    }
                }
                return;
            }
        }
        // Reached when the holder has no download info or its URL is empty, so the presenter binds
        // the button from the game info.
        binder.homePresenter.bindDownloadButton((ProgressHolder) holder, item.getGameInfo());
    }

    /**
     * Records a download-button click on the game main page, taking the page and event names from
     * string resources.
     */
    public final void reportDownloadClick() {
        SimpleCacheHelper.recordEventWithExtra(
                ResourceUtils.getString(R.string.Game_Main_Page),
                ResourceUtils.getString(R.string.Download_Button_Click)
        );
    }

    /**
     * Same page as reportDownloadClick, but records the More-button event.
     */
    public final void reportMoreClick() {
        SimpleCacheHelper.recordEventWithExtra(
                ResourceUtils.getString(R.string.Game_Main_Page),
                ResourceUtils.getString(R.string.Game_Main_More_Button_Click)
        );
    }

    // Throws a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original throwable is thrown as-is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    public static final class GameMainInfoListViewHolder extends GameViewHolder {

        public GameMainInfoListViewHolder(View itemView) {
            super(itemView);
        }

        // Accessor used by the game card click coroutine
        public static final void accessReportItemClick(GameMainInfoListViewHolder holder, int position) {
            holder.reportItemClick(position);
        }

        /**
         * Unlike the other reports, this passes the position as text and calls the tracker
         * directly, skipping it when SimpleCacheHelper.disabled is set; position 3 is recorded as
         * "3".
         */
        public final void reportItemClick(int position) {
            String page = ResourceUtils.getString(R.string.Game_Main_Page);
            String event = ResourceUtils.getString(R.string.Game_Item_Click);
            String positionText = String.valueOf(position);
            if (!SimpleCacheHelper.disabled) {
                SimpleCacheHelper.tracker.recordEvent(page, event, positionText);
            }
        }

        public final void bindGroup(GameMainRecommGroupList item) {
            // The title layout is shown only on title rows, and the title text is set either way.
            itemView.findViewById(R.id.layout_title).setVisibility(item.isTitle() ? View.VISIBLE : View.GONE);
            ((TextView) itemView.findViewById(R.id.title)).setText(item.getTitle());
            // The game card click coroutine captures this holder and the item it was bound for.
            ViewUtils.onClick(itemView.findViewById(R.id.game_card), new GameRecommGroupGameCardClickCoroutine(this, item, null));
        }
    }
}
