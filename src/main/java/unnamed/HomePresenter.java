/*
 * Presenter for the home screen. loadHomeData starts two API requests bound to the presenter's
 * lifecycle, one for home data and one for topic bars, and registers both disposables. A
 * successful home response is serialized to JSON and stored in MMKV under homeCacheKey.
 * showHomeInfo then flattens it into the row models handed to the attached view. bindGameInfo and
 * bindGroupItem fill single card holders; bindGameInfo chooses between a download-state card and a
 * default card using the shared GameDownloadHelper maps.
 */
package unnamed;

import com.fenrelor.wzgame.client.game.adapter.GameMainRecommGroupListBinder;
import com.fenrelor.wzgame.client.helper.GameDownloadHelper;
import com.fenrelor.wzgame.client.model.GameHomeInfo;
import com.fenrelor.wzgame.client.model.GameInfo;
import com.fenrelor.wzgame.client.model.GameMainRecommGroupList;
import com.fenrelor.wzgame.client.model.GameMainRecommTopBanner;
import com.fenrelor.wzgame.client.model.GameMainRecommTopicList;
import com.fenrelor.wzgame.client.model.HomeItemImageInfo;
import com.fenrelor.wzgame.client.model.HomeItemInfo;
import com.fenrelor.wzgame.mvp.GameDownloadViewHolder;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class HomePresenter extends GameDownloadPresenter4<ItemsListener> implements ViewHolderBinder {
    public final GameDownloadHelper gameDownloadHelper;
    /**
     * Fixed MMKV key under which cacheHomeInfo stores the JSON of the last fetched home data.
     */
    public final String homeCacheKey;
    public final RequestManager requestManager;
    /**
     * Last data passed to showHomeInfo; null until the first successful response.
     */
    public GameHomeInfo homeInfo;

    public HomePresenter(RequestManager rm, GameDownloadHelper gameHelper) {
        // The superclass rejects null arguments first. Intrinsics.checkNotNullParameter gets the
        // parameter name, and throw null raises a NullPointerException.
        super(rm, gameHelper);
        if (rm == null) {
            Intrinsics.checkNotNullParameter(null, "requestManager");
            throw null;
        }
        if (gameHelper == null) {
            Intrinsics.checkNotNullParameter(null, "gameDownloadHelper");
            throw null;
        }
        this.requestManager = rm;
        this.gameDownloadHelper = gameHelper;
        this.homeCacheKey = "sp_home_info_cache";
    }

    @Override
    public void bindGameInfo(GameDownloadViewHolder gameCardHolder, GameInfo gameInfo) {
        if (gameCardHolder == null) {
            Intrinsics.checkNotNullParameter(null, "gameCardHolder");
            throw null;
        }
        if (gameInfo == null) {
            Intrinsics.checkNotNullParameter(null, "gameInfo");
            throw null;
        }

        // Both maps are keyed by bundle id. A game with no task gets the default card, still
        // passing its installed (download mode) flag.
        boolean isDowning = this.gameDownloadHelper.installedPackages.containsKey(gameInfo.getGameBundleId());
        if (this.gameDownloadHelper.downloadInfos.get(gameInfo.getGameBundleId()) != null) {
            gameCardHolder.bind(gameInfo, this.gameDownloadHelper.downloadInfos.get(gameInfo.getGameBundleId()), isDowning);
        } else {
            ViewUtils.bindGameCardDefault(gameCardHolder, gameInfo, null, isDowning, 2, null);
        }
    }

    public void loadHomeData() {
        // The request is cast through ApiService and wrapped by applySchedulers and bindLifecycle.
        // doFinally hides the loading indicator after success or error, and also on disposal.
        Disposable disposable = this.bindLifecycle(ViewUtils.applySchedulers(((ApiService) this.requestManager).api.getHomeData())).doFinally(new Action() {
            @Override
            public final void run() {
                ItemsListener view = HomePresenter.this.view;
                if (view != null) {
                    view.hideLoading();
                }
            }
        }).subscribe(new Consumer<GameHomeInfo>() {
            @Override
            public final void accept(GameHomeInfo it) {
                HomePresenter presenter = HomePresenter.this;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // Caching runs before display, so the stored JSON matches the data the view is
                // about to receive.
                presenter.cacheHomeInfo(it);
                HomePresenter.this.showHomeInfo(it);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                Intrinsics.checkNotNullExpressionValue(it, "it");
                String msg = it.getLocalizedMessage();
                // Errors whose localized message is null reach no view, and nothing is shown when
                // the view is detached.
                if (msg != null) {
                    ItemsListener view = HomePresenter.this.view;
                    if (view != null) {
                        view.showError(msg);
                    }
                }
            }
        });
        // Throws if subscribe returned null; the string is only the failure message.
        Intrinsics.checkNotNullExpressionValue(disposable, "requestManager.getHomeDa…it1) }\n                })");
        addDisposable(disposable);
        // Topic bars use a separate stream. TopicBarSubscriber posts them on the bus and
        // ErrorPrinter only logs failures, so this request never touches the view or the loading
        // indicator.
        disposable = this.bindLifecycle(ViewUtils.applySchedulers(((ApiService) this.requestManager).api.requestHomeTopics())).subscribe(TopicBarSubscriber.INSTANCE, ErrorPrinter.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(disposable, "requestManager.requestHo…ntStackTrace()\n        })");
        addDisposable(disposable);
    }

    /**
     * Rejects a null holder or item with a NullPointerException before delegating to bindGroup.
     */
    public final void bindGroupItem(GameMainRecommGroupListBinder.GameMainInfoListViewHolder gameCardHolder, GameMainRecommGroupList item) {
        if (gameCardHolder != null) {
            if (item != null) {
                gameCardHolder.bindGroup(item);
                return;
            } else {
                Intrinsics.checkNotNullParameter(null, "item");
                throw null;
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "gameCardHolder");
            throw null;
        }
    }

    public final void cacheHomeInfo(GameHomeInfo homeInfo) {
        // Serializes the whole GameHomeInfo with the shared Gson from ViewUtils.
        String homeCache = ViewUtils.gson().toJson(homeInfo);
        MmkvStore.put(this.homeCacheKey, homeCache);
    }

    public final void showHomeInfo(GameHomeInfo homeInfo) {
        this.homeInfo = homeInfo;
        String appSearchKeyWord = homeInfo.getAppSearchKeyWord();
        // The search keyword is posted on the bus even when it is null, before any rows are built.
        RxBus.busProvider.getBus().post(new GameSearchRecomm(appSearchKeyWord));
        // Rows are built in a fixed order: banner, then topic bar, then the item list in its own
        // order. A null or empty section adds no row.
        List items = new ArrayList<>();
        Collection bannerList = homeInfo.getBannerList();
        if (!(bannerList == null || bannerList.isEmpty())) {
            items.add(new GameMainRecommTopBanner(homeInfo.getBannerList()));
        }
        Collection barList = homeInfo.getBarList();
        if (!(barList == null || barList.isEmpty())) {
            items.add(new GameMainRecommTopicList(homeInfo.getBarList()));
        }
        Collection itemList = homeInfo.getItemList();
        int index;
        if (!(itemList == null || itemList.isEmpty())) {
            for (HomeItemInfo info : homeInfo.getItemList()) {
                // Only new-game and image items produce rows; any other type is skipped.
                if (info.getType() == HomeItemInfo.Companion.getNEW_GAME_TYPE()) {
                    index = 0;

                    // At most the first three games of a group are shown.
                    for (GameInfo gameInfo : info.getGameList().getGameList()) {
                        // Each kept game gets its own row. The third argument is true for index 0,
                        // and the fourth is true for index 2 or for the group's final game. With
                        // five games, three rows are added and the third is flagged. With two
                        // games, both are added and the second is flagged because size equals
                        // index + 1.
                        if (index < 3) {
                            items.add(new GameMainRecommGroupList(info.getGameList().getTitle(),
                                    info.getItemID(),
                                    index == 0,
                                    (index == 2) || (info.getGameList().getGameList().size() == index + 1),
                                    gameInfo));
                        }
                        index++;
                    }
                    continue;
                }
                if (info.getType() == HomeItemInfo.Companion.getIMAGE_TYPE()) {
                    items.add(new HomeItemImageInfo(info));
                }
            }
        }

        // With no attached view the built rows are discarded, but homeInfo has still been updated.
        ItemsListener view = this.view;
        if (view != null) {
            view.setHomeItems(items);
        }
    }
}
