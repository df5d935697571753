/*
 * Binds GameInfo items to card view holders in a recycler list and runs the download button's
 * actions. createViewHolder inflates the card, and bindViewHolder has the presenter fill the
 * holder and sets the click handlers. The attach and recycle callbacks start and stop the holder's
 * download status observation. A download click passes through an AspectJ join point to
 * handleDownloadClick. That method records an analytics event chosen by source, then picks an
 * action from the holder's download state: launch, rebind, start, stop or show the install dialog.
 * updateGameInfoViews fills whichever optional views it is given with the name, discount, icon and
 * category tags.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import com.fenrelor.core.widget.recycler.BViewHolder;
import com.fenrelor.game.R;
import com.fenrelor.wzgame.app.App;
import com.fenrelor.wzgame.client.game.adapter.GameViewHolder;
import com.fenrelor.wzgame.client.model.GameInfo;
import com.fenrelor.wzgame.mvp.GameDownloadViewHolder;
import com.fenrelor.wzgame.widget.DownloadProgressBtn;
import com.fenrelor.wzgame.widget.flowlayout.TagFlowLayout;

import java.util.List;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Binds game cards in game lists and records click statistics for the list the card is shown in.
 */
public final class GameInfoBinder extends ViewHolderDelegate {

    /**
     * Built once in the static block and reused for every call. It describes the execution of
     * downloadClick with parameters named holder and item.
     */
    public static final JoinPoint.StaticPart DOWNLOAD_CLICK_PART;

    /**
     * Chooses which page string the analytics events in trackListClick and handleDownloadClick are
     * recorded under.
     */
    public final ListSource source;

    /**
     * Fills holders with game data and starts or rebinds downloads for handleDownloadClick.
     */
    public final GameDownloadPresenter4 presenter;

    static {
        Factory factory = new Factory("GameInfoBinder.kt", GameInfoBinder.class);
        DOWNLOAD_CLICK_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "downloadClick", "com.fenrelor.wzgame.client.game.adapter.GameInfoBinder",
                        "com.fenrelor.wzgame.client.game.adapter.GameViewHolder:com.fenrelor.wzgame.client.model.GameInfo",
                        "holder:item", "", "void"), 0);
    }

    /**
     * The shared instance that only binds game views (the Kotlin binder's object part); it has
     * no list source or presenter.
     */
    public static final GameInfoBinder INSTANCE = new GameInfoBinder();

    private GameInfoBinder() {
        super();
        this.source = null;
        this.presenter = null;
    }

    public GameInfoBinder(ListSource source,
                          GameDownloadPresenter4 presenter) {
        super();

        // Intrinsics.checkNotNullParameter is given the parameter name. If it returns, throw null
        // raises a NullPointerException.
        if (source == null) {
            Intrinsics.checkNotNullParameter(null, "providerFromWhere");
            throw null;
        } else if (presenter == null) {
            Intrinsics.checkNotNullParameter(null, "gameDownloadPresenter");
            throw null;
        } else {
            this.source = source;
            this.presenter = presenter;
        }
    }

    /**
     * Hands the download click to BusinessAspect, which runs {@link #handleDownloadClick}.
     */
    public final void downloadClick(GameViewHolder holder, GameInfo info) {
        try {
            JoinPoint joinPoint = Factory.makeJP(DOWNLOAD_CLICK_PART, this, this, holder, info);
            BusinessAspect aspect = BusinessAspect.aspectOf();
            // The state array holds this binder, the holder, the item and the join point, in the
            // order GameCardBinder's closure reads them.
            Object[] state = {this, holder, info, joinPoint};
            aspect.aroundExecution(new GameCardBinder(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            // sneakyThrow never returns. It rethrows the throwable unchanged, checked or not, and
            // the throw keyword only satisfies the compiler.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onViewRecycled(BViewHolder holder) {
        // Disposing the holder's download subscription pairs with observeDownloadStatus in
        // onViewAttached, so a recycled holder keeps no subscription for its previous item.
        GameViewHolder holderImpl = (GameViewHolder)holder;
        if (holderImpl == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        } else {
            ((GameDownloadViewHolder)holderImpl).disposeSubscription();
        }
    }

    @Override
    public void bindViewHolder(BViewHolder holder, Object item) {
        // The casts run before the null checks. A wrong type fails with ClassCastException, while
        // a null passes the casts and reaches the parameter checks.
        GameViewHolder holderImpl = (GameViewHolder)holder;
        GameInfo item2 = (GameInfo)item;
        if (holderImpl == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        } else if (item2 == null) {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        } else {
            // Recycled holders are rebound to other items, so each bind resets the holder, lets
            // the presenter fill it, and sets both click handlers anew for this holder and item.
            holderImpl.reset();
            presenter.bindGameInfo(holderImpl, item2);
            DownloadProgressBtn progressBtn = (DownloadProgressBtn) holderImpl.itemView.findViewById(R.id.download_btn);
            Intrinsics.checkNotNullExpressionValue(progressBtn, "holder.itemView.download_btn");
            // The download button and the whole card get separate handlers, each built with this
            // binder, the holder and the item.
            CoroutinesKt.onClick(progressBtn, new GameInfoBindCoroutine(this, holderImpl, item2, null));
            View cardView = holderImpl.itemView;
            Intrinsics.checkNotNullExpressionValue(cardView, "holder.itemView");
            CoroutinesKt.onClick(cardView, new GameInfoClickCoroutine(this, holderImpl, item2, null));
        }
    }

    @Override
    public BViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        } else if (parent == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        } else {
            // attachToRoot is false because the recycler adds the view itself; the parent only
            // supplies layout parameters.
            View view = inflater.inflate(R.layout.game_item_card, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou…item_card, parent, false)");
            return new GameViewHolder(view);
        }
    }

    @Override
    public void onViewAttached(BViewHolder holder) {
        // Observation starts on every attach and is disposed in onViewRecycled, so at most one
        // subscription per holder is live between those calls.
        GameDownloadViewHolder holderImpl = (GameViewHolder)holder;
        if (holderImpl == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        } else {
            holderImpl.observeDownloadStatus();
        }
    }

    public static final void trackListClick(GameInfoBinder binder) {
        // Only the five listed sources record an event; any other source records nothing. A null
        // source makes the switch throw NullPointerException.
        switch (binder.source) {
            case GameSearchList:
                AnalyticsHelper.recordEventWithExtra(ResourceUtils.getString(R.string.Search_Page), ResourceUtils.getString(R.string.Game_Item_Click));
                break;
            case GameMainRecommGameListMore:
                AnalyticsHelper.recordEventWithExtra(ResourceUtils.getString(R.string.ListDetail_Page), ResourceUtils.getString(R.string.Game_Item_Click));
                break;
            case BTGameList:
                AnalyticsHelper.recordEventWithExtra(ResourceUtils.getString(R.string.BTGameList_Page), ResourceUtils.getString(R.string.Game_Item_Click));
                break;
            case  H5GameList:
                AnalyticsHelper.recordEventWithExtra(ResourceUtils.getString(R.string.H5GameList_Page), ResourceUtils.getString(R.string.Game_Item_Click));
                break;
            case GameMainOthersTabList:
                AnalyticsHelper.recordEventWithExtra(ResourceUtils.getString(R.string.Game_Main_Page), ResourceUtils.getString(R.string.Game_Item_Click));
        }
    }

    public static final void handleDownloadClick(GameInfoBinder binder,
                                                 GameViewHolder holder,
                                                 GameInfo item) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        } else if (item == null) {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        } else {
            switch (binder.source) {
                case GameSearchList:
                    AnalyticsHelper.recordEventWithExtra(ResourceUtils.getString(R.string.Search_Page), ResourceUtils.getString(R.string.Download_Button_Click));
                    break;
                case GameMainRecommGameListMore:
                    AnalyticsHelper.recordEventWithExtra(ResourceUtils.getString(R.string.ListDetail_Page), ResourceUtils.getString(R.string.Download_Button_Click));
                    break;
                case BTGameList:
                    AnalyticsHelper.recordEventWithExtra(ResourceUtils.getString(R.string.BTGameList_Page), ResourceUtils.getString(R.string.Download_Button_Click));
                    break;
                case  H5GameList:
                    AnalyticsHelper.recordEventWithExtra(ResourceUtils.getString(R.string.H5GameList_Page), ResourceUtils.getString(R.string.Download_Button_Click));
                    break;
                case GameMainOthersTabList:
                    AnalyticsHelper.recordEventWithExtra(ResourceUtils.getString(R.string.Game_Main_Page), ResourceUtils.getString(R.string.Download_Button_Click));
            }

            // In download mode, the click launches the app by the item's bundle id and records
            // nothing more.
            if (holder.isDownloadMode()) {
                CoroutinesKt.launchApp(item.getGameBundleId());
            } else if (holder.getDownloadInfo() == null) {
                GameDownloadPresenter4 downloadPresenter = binder.presenter;
                ProgressHolder progressHolder = (ProgressHolder) holder;
                downloadPresenter.bindDownloadButton(progressHolder, item);
            } else {
                // hasDownloadUrl becomes true for a non-empty URL and false for an empty one, for
                // example "" leads to a rebind. It stays null when the info or its URL is null,
                // and that case ends in throwNpe below.
                Boolean hasDownloadUrl = null;
                DownloadInfo downloadInfo = holder.getDownloadInfo();

                if (downloadInfo != null) {
                    CharSequence downloadUrl = downloadInfo.downloadUrl;
                    if (downloadUrl != null) {
                        hasDownloadUrl = downloadUrl.length() > 0;
                    }
                }

                Boolean hasDownloadUrl2 = hasDownloadUrl;
                if (hasDownloadUrl2 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                } else if (!hasDownloadUrl2) {
                    GameDownloadPresenter4 downloadPresenter = binder.presenter;
                    ProgressHolder progressHolder = (ProgressHolder) holder;
                    downloadPresenter.bindDownloadButton(progressHolder, item);
                } else {
                    DownloadInfo currentDownloadInfo = holder.getDownloadInfo();

                    if (currentDownloadInfo != null) {
                        DownloadStatus status = currentDownloadInfo.downloadStatus;

                        if (status != null) {
                            // Pending, downloading, cancelled or deleted missions are started
                            // through the presenter with both flags true. The subscribe call
                            // ignores the result.
                            if (status instanceof DownloadStatus.PendingStatus
                                    || status instanceof DownloadStatus.DownloadingStatus
                                    || status instanceof DownloadStatus.CancelledStatus
                                    || status instanceof DownloadStatus.Deleted) {

                                GameDownloadPresenter4 presenter = binder.presenter;
                                DownloadInfo missionInfo = holder.getDownloadInfo();
                                if (missionInfo != null) {
                                    presenter
                                            .startDownload(missionInfo, true, true)
                                            .subscribe();
                                } else {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                            } else if (status instanceof DownloadStatus.InstallingStatus || status instanceof DownloadStatus.WaitingStatus) {
                                // Installing or waiting missions are stopped through the shared
                                // DownloadRepository.
                                DownloadRepository.getInstance().stopMission(holder.getDownloadInfo()).subscribe();

                            } else if (status instanceof DownloadStatus.Completed) {
                                DownloadInfo missionInfo = holder.getDownloadInfo();
                                if (missionInfo != null) {
                                    // The file path is formed by plain concatenation with no
                                    // separator added, so localFilePath must end with one; for
                                    // example "/data/dl/" plus "game.apk". A null status or any
                                    // other status does nothing.
                                    new DownloadDialog().show(App.Companion.getInstance(),
                                            Intrinsics.stringPlus(missionInfo.localFilePath, missionInfo.fileName), missionInfo);
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast is not checked at runtime and the original throwable
        // propagates as is.
        throw (T) thrown;
    }

    /**
     * 用游戏数据更新视图
     *
     * @param gameInfo 游戏数据
     */
    public final void bindGameInfo(TextView textView, TextView textView2, SimpleDraweeView simpleDraweeView, TagFlowLayout tagFlowLayout, GameInfo gameInfo) {
        if (gameInfo != null) {
            // Images are loaded with loadImage, tags are limited to two lines, and the last
            // TagAdapter argument is 0.
            updateGameInfoViews(textView, textView2, simpleDraweeView, false, tagFlowLayout, 2, 0, gameInfo);
        } else {
            Intrinsics.checkNotNullParameter(null, "gameInfo");
            throw null;
        }
    }

    /**
     * mask 中置位的参数改用默认值
     */
    public static void updateGameInfoViewsWithDefaults(GameInfoBinder binder, TextView textView, TextView textView2, SimpleDraweeView simpleDraweeView, boolean z, TagFlowLayout tagFlowLayout, int i, int i2, GameInfo gameInfo, int mask) {
        // Each set bit replaces one argument with its default. For example, mask 0x30 drops the
        // tag layout and uses 2 for the max lines.
        binder.updateGameInfoViews((mask & 1) != 0 ? null : textView, (mask & 2) != 0 ? null : textView2,
                (mask & 4) != 0 ? null : simpleDraweeView, (mask & 8) != 0 ? false : z,
                (mask & 0x10) != 0 ? null : tagFlowLayout, (mask & 0x20) != 0 ? 2 : i,
                (mask & 0x40) != 0 ? 0 : i2, gameInfo);
    }

    /**
     * 更新视图中的游戏数据
     *
     * @param gameInfo    游戏数据
     */
    public final void updateGameInfoViews(TextView textView, TextView textView2, SimpleDraweeView simpleDraweeView, boolean z, TagFlowLayout tagFlowLayout, int i, int i2, GameInfo gameInfo) {
        if (gameInfo == null) {
            Intrinsics.checkNotNullParameter(null, "gameInfo");
            throw null;
        }
        // Every view argument is optional, and a null view is simply skipped.
        if (textView != null) {
            textView.setText(gameInfo.getGameName());
        }
        if (textView2 != null) {
            SpannableString spannableString = new SpannableString(ResourceUtils.getString(R.string.discount_min, gameInfo.getDiscountByString()));
            // Shrinks only the last character to 70% size.
            spannableString.setSpan(new RelativeSizeSpan(0.7f), spannableString.length() - 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView2.setText(spannableString);
        }
        if (simpleDraweeView != null) {
            // z picks showImage when true and loadImage when false for the icon.
            if (z) {
                ImageLoader.instance.showImage(gameInfo.getIconUrl(), simpleDraweeView);
            } else {
                ImageLoader.instance.loadImage(gameInfo.getIconUrl(), simpleDraweeView);
            }
        }
        if (tagFlowLayout != null) {
            // The max line count is applied even when the category is blank and the tag list ends
            // up empty.
            tagFlowLayout.setMaxLines(i);
            String gameCategory = gameInfo.getGameCategory();
            if ((true ^ StringsKt.isBlank(gameCategory))) {
                String[] delimiters = {","};
                // 全角逗号统一替换为半角逗号后再拆分
                if (StringsKt.contains(gameCategory, "\uff0c", false)) {
                    gameCategory = StringsKt.replace(gameCategory, "\uff0c", ",", false);
                }
                // Kotlin split keeps empty pieces and does not trim. "RPG，Action" becomes ["RPG",
                // "Action"], while "a,,b" becomes ["a", "", "b"].
                List<String> asList = StringsKt.split(gameCategory, delimiters, false, 0);
                Context context = tagFlowLayout.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                // The third argument is true only when the max line count is exactly 1; the last
                // is passed through unchanged.
                tagFlowLayout.setAdapter(new TagAdapter(context, asList, i == 1, i2));
                return;
            }
            Context context2 = tagFlowLayout.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            // A blank category still gets an adapter, with an empty list, so a recycled card
            // replaces the tags from its previous item.
            tagFlowLayout.setAdapter(new TagAdapter(context2, java.util.Collections.<String>emptyList()));
        }
    }
}
