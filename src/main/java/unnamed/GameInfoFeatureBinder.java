/*
 * Binds a titled section of game cards in a list: a title row taken from the list title, and one
 * simple card per game with name, discount, icon, labels, description, package count, divider and
 * download button. The section data is a GameInfoTitleList held in the base class's data field,
 * and item counting and binding both read its game list. downloadClick hands the click to an
 * AspectJ around-advice. performDownloadClick holds the click logic: it records a tracking event,
 * then launches, starts, stops or offers to install the game depending on holder mode and download
 * status. The recycle hook starts a holder's download-status observation, and the unbind hook
 * disposes its subscription.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.core.widget.recycler.BViewHolder;
import com.fenrelor.game.R;
import com.fenrelor.wzgame.app.App;
import com.fenrelor.wzgame.client.game.adapter.GameInfoFeatureViewHolder;
import com.fenrelor.wzgame.client.model.GameInfo;
import com.fenrelor.wzgame.client.model.GameInfoTitleList;
import com.fenrelor.wzgame.mvp.GameDownloadViewHolder;
import com.fenrelor.wzgame.widget.DownloadProgressBtn;
import com.fenrelor.wzgame.widget.flowlayout.TagFlowLayout;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class GameInfoFeatureBinder extends SectionBinder {
    /**
     * Static join-point descriptor built once in the static block. It must exist before
     * downloadClick first runs.
     */
    public static final JoinPoint.StaticPart downloadClickJoinPoint;
    /**
     * Binds game info to each holder. Cast to GameDownloadPresenter4, it also starts downloads and
     * rebinds the download button.
     */
    public final ViewHolderBinder downloadPresenter;

    public GameInfoFeatureBinder(ViewHolderBinder gameDownloadPresenter) {
        // The config has to exist before super runs, so a static helper builds it. The helper also
        // rejects a null presenter before the field is assigned.
        super(adapterConfig(gameDownloadPresenter));
        this.downloadPresenter = gameDownloadPresenter;
    }

    /**
     * The title row uses the feature header layout, and each item uses the simple card layout.
     */
    private static SectionConfig adapterConfig(ViewHolderBinder gameDownloadPresenter) {
        if (gameDownloadPresenter == null) {
            Intrinsics.checkNotNullParameter(null, "gameDownloadPresenter");
            throw null;
        }
        SectionConfig.Builder builder = new SectionConfig.Builder();
        builder.titleLayoutId = R.layout.head_title_feature;
        builder.itemLayoutId = R.layout.game_item_simple_card;
        return builder.build();
    }

    // Runs the click through the woven aspect instead of calling the body directly.
    public final void downloadClick(GameInfoFeatureViewHolder holder, GameInfo item) {
        try {
            // The join point captures this binder, the holder and the item, so the aspect sees the
            // same arguments as the method.
            JoinPoint joinPoint = Factory.makeJP(downloadClickJoinPoint, this, this, holder, item);
            BusinessAspect aspect = BusinessAspect.aspectOf();
            // The closure receives the binder, holder, item and join point packed together in this
            // array.
            Object[] state = {this, holder, item, joinPoint};
            // The around-advice decides whether and when the closure runs the click body.
            aspect.aroundExecution(new DownloadClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // A checked throwable from the aspect is rethrown as it is, without wrapping, through
            // sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * After the null checks, the tracking event is recorded first. In download mode the game is
     * launched by its bundle id; otherwise the action depends on the holder's DownloadInfo and its
     * status.
     */
    public static final void performDownloadClick(GameInfoFeatureBinder gameInfoFeatureBinder, GameInfoFeatureViewHolder gameInfoFeatureViewHolder, GameInfo gameInfo) {
        if (gameInfoFeatureViewHolder == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }
        if (gameInfo == null) {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
        gameInfoFeatureBinder.trackDownloadClick();
        // When isDownloadMode is true, the game is opened by bundle id and no download is touched.
        if (gameInfoFeatureViewHolder.isDownloadMode()) {
            ViewUtils.launchApp(gameInfo.getGameBundleId());
        } else {
            // With no DownloadInfo, control skips to the final call that rebinds the download
            // button.
            if (gameInfoFeatureViewHolder.getDownloadInfo() != null) {
                DownloadInfo downloadInfo = gameInfoFeatureViewHolder.getDownloadInfo();
                CharSequence downloadUrl;
                Boolean hasUrl;
                // hasUrl is null only when the info or its URL is null; an empty URL gives false.
                if (downloadInfo != null && (downloadUrl = downloadInfo.downloadUrl) != null) {
                    hasUrl = downloadUrl.length() > 0;
                } else {
                    hasUrl = null;
                }
                // A null URL throws a NullPointerException instead of reaching the rebind path.
                if (hasUrl == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // Only a non-empty URL leads to status handling. An empty URL skips to rebinding
                // the button.
                if (hasUrl) {
                    DownloadInfo downloadInfo2 = gameInfoFeatureViewHolder.getDownloadInfo();
                    if (downloadInfo2 != null) {
                        DownloadStatus downloadStatus = downloadInfo2.downloadStatus;
                        if (downloadStatus != null) {
                            // When the status is not downloaded, failed, cancelled or deleted, a
                            // new download is started through the presenter, and subscribing is
                            // what sets it running.
                            if (downloadStatus instanceof DownloadStatus.NotDownloaded || downloadStatus instanceof DownloadStatus.Failed || downloadStatus instanceof DownloadStatus.Cancelled || downloadStatus instanceof DownloadStatus.Deleted) {
                                ViewHolderBinder gameDownloadPresenter = gameInfoFeatureBinder.downloadPresenter;
                                DownloadInfo downloadInfo3 = gameInfoFeatureViewHolder.getDownloadInfo();
                                if (downloadInfo3 == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                ((GameDownloadPresenter4) gameDownloadPresenter).startDownload(downloadInfo3, true, true).subscribe();
                                return;
                            }
                            // When the status is installing or waiting, the click stops the
                            // mission through the repository.
                            if (downloadStatus instanceof DownloadStatus.Installing || downloadStatus instanceof DownloadStatus.Waiting) {
                                DownloadRepository instance = DownloadRepository.getInstance();
                                DownloadInfo downloadInfo3 = gameInfoFeatureViewHolder.getDownloadInfo();
                                if (downloadInfo3 == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                instance.stopMission(downloadInfo3).subscribe();
                                return;
                            }
                            // When the status is completed, the install dialog opens with
                            // localFilePath and fileName joined with no separator. For example,
                            // dir/ plus game.apk gives dir/game.apk, so the path has to end with a
                            // separator.
                            if (downloadStatus instanceof DownloadStatus.Completed) {
                                DownloadInfo downloadInfo3 = gameInfoFeatureViewHolder.getDownloadInfo();
                                if (downloadInfo3 != null) {
                                    new DownloadDialog().show(App.Companion.getAppContext(), Intrinsics.stringPlus(downloadInfo3.localFilePath, downloadInfo3.fileName), downloadInfo3);
                                    return;
                                }
                            }
                            // Any other status leaves the click with no effect.
                            return;
                        }
                    }
                    // A null info or status on the second read also ends here, without rebinding.
                    return;
                }
            }
            ((GameDownloadPresenter4) gameInfoFeatureBinder.downloadPresenter).bindDownloadButton((ProgressHolder) gameInfoFeatureViewHolder, gameInfo);
        }
    }

    /**
     * Records the download-button event for the recommend main page; both strings come from
     * resources.
     */
    public final void trackDownloadClick() {
        SimpleCacheHelper.recordEventWithExtra(ResourceUtils.getString(R.string.Recommend_Main_Page), ResourceUtils.getString(R.string.Download_Button_Click));
    }

    /**
     * Records the game-item click event for the same page.
     */
    public final void trackGameItemClick() {
        SimpleCacheHelper.recordEventWithExtra(ResourceUtils.getString(R.string.Recommend_Main_Page), ResourceUtils.getString(R.string.Game_Item_Click));
    }

    /**
     * Static entry point that records the game-item event for the given binder.
     */
    public static final void trackItemClick(GameInfoFeatureBinder binder) {
        binder.trackGameItemClick();
    }

    @Override
    public void bindItem(BViewHolder baseHolder, int position) {
        GameInfoFeatureViewHolder gameInfoFeatureViewHolder = (GameInfoFeatureViewHolder) baseHolder;
        if (gameInfoFeatureViewHolder == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }
        gameInfoFeatureViewHolder.reset();
        GameInfoTitleList gameInfoTitleList = (GameInfoTitleList) this.data;
        // With no data set, the holder stays reset and nothing else is bound.
        if (gameInfoTitleList != null) {
            // position has to lie within the game list; getItemCount counts the same list.
            GameInfo gameInfo = gameInfoTitleList.getGameInfoList().get(position);
            // Download state is bound to the holder by the presenter before the card's text and
            // images are filled.
            this.downloadPresenter.bindGameInfo(gameInfoFeatureViewHolder, gameInfo);
            GameInfoBinder gameInfoBinder = GameInfoBinder.INSTANCE;
            View view = gameInfoFeatureViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
            TextView textView = (TextView) view.findViewById(R.id.game_name);
            View view2 = gameInfoFeatureViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view2, "holder.itemView");
            TextView textView2 = (TextView) view2.findViewById(R.id.game_discount);
            View view3 = gameInfoFeatureViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view3, "holder.itemView");
            SimpleDraweeView draweeView = (SimpleDraweeView) view3.findViewById(R.id.game_icon);
            View labelParent = gameInfoFeatureViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(labelParent, "holder.itemView");
            // Name, discount, icon and the label row are filled through the shared GameInfoBinder.
            GameInfoBinder.updateGameInfoViewsWithDefaults(gameInfoBinder, textView, textView2, draweeView, false, (TagFlowLayout) labelParent.findViewById(R.id.game_label), 1, 0, gameInfo, 72);
            View view4 = gameInfoFeatureViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view4, "holder.itemView");
            TextView textView3 = (TextView) view4.findViewById(R.id.game_desc);
            Intrinsics.checkNotNullExpressionValue(textView3, "holder.itemView.game_desc");
            textView3.setText(gameInfo.getGameShortIntroduction());
            View view5 = gameInfoFeatureViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view5, "holder.itemView");
            TextView textView4 = (TextView) view5.findViewById(R.id.game_pkg_num);
            Intrinsics.checkNotNullExpressionValue(textView4, "holder.itemView.game_pkg_num");
            // The count text is set even when it is 0, and the view is then hidden below.
            textView4.setText(ResourceUtils.getFormattedString(R.string.pkg_num_hint, Integer.valueOf(gameInfo.getPkgNum())));
            // Exactly one of package count, description and label row ends up visible. The others
            // are INVISIBLE, not GONE, so the card keeps its height.
            if (gameInfo.getPkgNum() == 0) {
                // With zero packages, the package count is hidden and one of description or label
                // row is shown in its place.
                View view6 = gameInfoFeatureViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(view6, "holder.itemView");
                TextView textView5 = (TextView) view6.findViewById(R.id.game_pkg_num);
                Intrinsics.checkNotNullExpressionValue(textView5, "holder.itemView.game_pkg_num");
                textView5.setVisibility(View.INVISIBLE);
                // The choice depends on whether the category is non-empty: if it is, the
                // description shows, otherwise the label row shows. The description text itself is
                // not checked.
                if (StringUtils.isNotEmpty(gameInfo.getGameCategory())) {
                    View view7 = gameInfoFeatureViewHolder.itemView;
                    Intrinsics.checkNotNullExpressionValue(view7, "holder.itemView");
                    TextView textView6 = (TextView) view7.findViewById(R.id.game_desc);
                    Intrinsics.checkNotNullExpressionValue(textView6, "holder.itemView.game_desc");
                    textView6.setVisibility(View.VISIBLE);
                    View view8 = gameInfoFeatureViewHolder.itemView;
                    Intrinsics.checkNotNullExpressionValue(view8, "holder.itemView");
                    TagFlowLayout tagFlowLayout = (TagFlowLayout) view8.findViewById(R.id.game_label);
                    Intrinsics.checkNotNullExpressionValue(tagFlowLayout, "holder.itemView.game_label");
                    tagFlowLayout.setVisibility(View.INVISIBLE);
                } else {
                    View view9 = gameInfoFeatureViewHolder.itemView;
                    Intrinsics.checkNotNullExpressionValue(view9, "holder.itemView");
                    TextView textView7 = (TextView) view9.findViewById(R.id.game_desc);
                    Intrinsics.checkNotNullExpressionValue(textView7, "holder.itemView.game_desc");
                    textView7.setVisibility(View.INVISIBLE);
                    View view10 = gameInfoFeatureViewHolder.itemView;
                    Intrinsics.checkNotNullExpressionValue(view10, "holder.itemView");
                    TagFlowLayout tagFlowLayout2 = (TagFlowLayout) view10.findViewById(R.id.game_label);
                    Intrinsics.checkNotNullExpressionValue(tagFlowLayout2, "holder.itemView.game_label");
                    tagFlowLayout2.setVisibility(View.VISIBLE);
                }
            } else {
                // Any non-zero count, for example 3, shows the count and hides both the
                // description and the labels.
                View view11 = gameInfoFeatureViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(view11, "holder.itemView");
                TextView textView8 = (TextView) view11.findViewById(R.id.game_pkg_num);
                Intrinsics.checkNotNullExpressionValue(textView8, "holder.itemView.game_pkg_num");
                textView8.setVisibility(View.VISIBLE);
                View view12 = gameInfoFeatureViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(view12, "holder.itemView");
                TagFlowLayout tagFlowLayout3 = (TagFlowLayout) view12.findViewById(R.id.game_label);
                Intrinsics.checkNotNullExpressionValue(tagFlowLayout3, "holder.itemView.game_label");
                tagFlowLayout3.setVisibility(View.INVISIBLE);
                View view13 = gameInfoFeatureViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(view13, "holder.itemView");
                TextView textView9 = (TextView) view13.findViewById(R.id.game_desc);
                Intrinsics.checkNotNullExpressionValue(textView9, "holder.itemView.game_desc");
                textView9.setVisibility(View.INVISIBLE);
            }
            View view14 = gameInfoFeatureViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view14, "holder.itemView");
            // The whole card and the download button each get their own click coroutine, which
            // holds this binder, the holder and the game.
            ViewUtils.bindClick(view14, new GameInfoFeatureBindCoroutine(this, gameInfoFeatureViewHolder, gameInfo, null));
            View view15 = gameInfoFeatureViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view15, "holder.itemView");
            DownloadProgressBtn downloadBtn = (DownloadProgressBtn) view15.findViewById(R.id.download_btn);
            Intrinsics.checkNotNullExpressionValue(downloadBtn, "holder.itemView.download_btn");
            ViewUtils.bindClick(downloadBtn, new DownloadButtonClickCoroutine(this, gameInfoFeatureViewHolder, gameInfo, null));
            View view16 = gameInfoFeatureViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view16, "holder.itemView");
            View findViewById = view16.findViewById(R.id.divider);
            Intrinsics.checkNotNullExpressionValue(findViewById, "holder.itemView.divider");
            // Only the last card has its divider set to GONE. For example, with 4 games, position
            // 3 has no divider.
            findViewById.setVisibility(gameInfoTitleList.getGameInfoList().size() - 1 != position ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public BViewHolder newViewHolder(View view) {
        if (view != null) {
            return new GameInfoFeatureViewHolder(view);
        }
        Intrinsics.checkNotNullParameter(null, "view");
        throw null;
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the data or its list is null, so an empty section draws no items.
        GameInfoTitleList gameInfoTitleList = (GameInfoTitleList) this.data;
        if (gameInfoTitleList != null) {
            List<GameInfo> gameInfoList = gameInfoTitleList.getGameInfoList();
            if (gameInfoList != null) {
                return gameInfoList.size();
            }
        }
        return 0;
    }

    @Override
    public void recycleViewHolder(BViewHolder baseHolder) {
        // In this recycle hook, the holder starts observing download status.
        GameDownloadViewHolder gameInfoFeatureViewHolder = (GameInfoFeatureViewHolder) baseHolder;
        if (gameInfoFeatureViewHolder == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }
        gameInfoFeatureViewHolder.observeDownloadStatus();
    }

    @Override
    public BViewHolder createViewHolder(View view) {
        if (view != null) {
            return new GameInfoFeatureViewHolder(view);
        }
        Intrinsics.checkNotNullParameter(null, "view");
        throw null;
    }

    @Override
    public void unbindViewHolder(BViewHolder baseHolder) {
        // The holder's subscription is disposed so that status updates stop reaching a holder that
        // is no longer bound.
        GameDownloadViewHolder gameInfoFeatureViewHolder = (GameInfoFeatureViewHolder) baseHolder;
        if (gameInfoFeatureViewHolder == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }
        gameInfoFeatureViewHolder.disposeSubscription();
    }

    @Override
    public void bindTitle(BViewHolder baseHolder) {
        if (baseHolder == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }
        GameInfoTitleList gameInfoTitleList = (GameInfoTitleList) this.data;
        if (gameInfoTitleList != null) {
            baseHolder.setText(com.fenrelor.core.R.id.title, gameInfoTitleList.getTitle());
        }
    }

    static {
        // Builds the downloadClick join point once when the class loads. The name, parameter types
        // and parameter names in the signature must match the method.
        Factory factory = new Factory("GameInfoFeatureBinder.kt", GameInfoFeatureBinder.class);
        downloadClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "downloadClick", "com.fenrelor.wzgame.client.game.adapter.GameInfoFeatureBinder",
                        "com.fenrelor.wzgame.client.game.adapter.GameInfoFeatureViewHolder:com.fenrelor.wzgame.client.model.GameInfo",
                        "holder:item", "", "void"), 0);
    }

    /**
     * Throws any Throwable as an unchecked one, because the cast to T is erased and the compiler
     * asks for no throws clause. The RuntimeException return type lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
