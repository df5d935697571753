/*
 * Shows one game, chosen by the int extra extra_game_id, as a header plus three pager pages that
 * each get the same id in their arguments. reloadData fetches the detail through the presenter's
 * API and holds each reply until pagesLaidOut has emitted. That emission is posted on the pager
 * from initViews, so the detail is handed to GameDetailSuccessConsumer only after the pages exist.
 * The download button asks for platforms, showPlatforms offers them in a dialog, and
 * handlePlatform passes a chosen platform to the presenter's download.
 */
package com.fenrelor.wzgame.client.game.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.game.R;
import com.fenrelor.wzgame.app.adapter.LazyViewPagerAdapter;
import com.fenrelor.wzgame.app.toolbar.CustomTitleBar;
import com.fenrelor.wzgame.base.toolbar.CustomTitleBarActivity;
import com.fenrelor.wzgame.client.game.mvp.DownloadPlatformSuccessConsumer;
import com.fenrelor.wzgame.client.game.mvp.DownloadPlatformErrorConsumer;
import com.fenrelor.wzgame.client.game.mvp.GameDetailSuccessConsumer;
import com.fenrelor.wzgame.client.game.mvp.GameDetailErrorConsumer;
import com.fenrelor.wzgame.client.model.GameDetailInfo;
import com.fenrelor.wzgame.client.model.GameInfo;
import com.fenrelor.wzgame.client.model.GamePlatformInfo;
import com.fenrelor.wzgame.client.model.GamePlatformInfoList;
import com.fenrelor.wzgame.widget.dialog.GameChargeSelectDialogFragment;
import com.fenrelor.wzgame.widget.dialog.GameDownloadSelectDialogFragment;
import com.fenrelor.wzgame.widget.tab.SlidingTabLayout;

import java.util.HashMap;

import io.reactivex.functions.Function;
import io.reactivex.processors.BehaviorProcessor;
import org.reactivestreams.Publisher;

import unnamed.AppInjector;
import unnamed.DisposableHolder;
import unnamed.FragmentPage;
import unnamed.GameDetailChargeActionKt;
import unnamed.GameDetailChargeSelectListener;
import unnamed.GameDetailRefreshActionKt;
import unnamed.GameDetailTipCoroutineKt;
import unnamed.GameDownloadPresenter;
import unnamed.GameDownloadSelectCallback;
import unnamed.GameServiceDialogActionKt;
import unnamed.ImageLoader;
import unnamed.ResourceUtils;
import unnamed.SimpleCacheHelper;
import unnamed.ToastManager;
import unnamed.ViewUtils;

/**
 * A game's detail screen (NavigationHelper.startGameDetail, extra "extra_game_id"): the game's
 * header, the detail / information / gift package pages in a pager, and the charge and download
 * buttons. The detail is loaded here and reaches the pages through GameDetailEvent.
 */
public final class GameDetailActivity extends CustomTitleBarActivity<GameDownloadPresenter> implements DisposableHolder {
    /**
     * The game shown. 0 means the extra was missing, and initViews closes the screen.
     */
    public int gameId;
    /**
     * Set from the loaded detail in showDetail; null before that.
     */
    public String gameName;
    /** The loaded detail; null until it arrives. */
    public GameDetailInfo detailInfo;
    /**
     * Map from view id to view, filled lazily by findCachedView.
     */
    public HashMap viewCache;
    /** Has a value once the pager has laid out its pages. */
    private final BehaviorProcessor<Boolean> pagesLaidOut = BehaviorProcessor.create();

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_detail;
    }

    @Override
    public void initInjector() {
        ((AppInjector) buildComponent()).injectGameDetailActivity(this);
    }

    @Override
    public void initTitleBar(CustomTitleBar titleBar) {
        super.initTitleBar(titleBar);
        if (titleBar != null) {
            titleBar.setTitle(ResourceUtils.getString(R.string.Game_Detail_Page));
            // Shares the game (its H5 page) once its name is known.
            titleBar.addRightTextButton("分享", R.id.share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GameDetailTipCoroutineKt.gameDetailTipCoroutine(GameDetailActivity.this);
                }
            });
        }
    }

    @Override
    public void initViews() {
        this.gameId = getIntent().getIntExtra("extra_game_id", 0);
        // getIntExtra falls back to 0 when the extra is absent, so 0 is treated as no game. The
        // screen shows the argument error and closes before building any pages or starting any
        // request.
        if (this.gameId == 0) {
            ToastManager.Companion.getInstance().show(getString(R.string.error_arguments));
            finish();
            return;
        }
        // Ties the presenter to this screen before any request below is started.
        getPresenter().view = this;

        LazyViewPagerAdapter adapter = new LazyViewPagerAdapter(getSupportFragmentManager());
        adapter.addPage(new FragmentPage(withGameId(new GDetailInnerFragment()), "详情"));
        adapter.addPage(new FragmentPage(withGameId(new GInformationFragment()), "资讯"));
        adapter.addPage(new FragmentPage(withGameId(new GPkgFragment()), "礼包"));
        ViewPager viewPager = (ViewPager) findCachedView(R.id.vp);
        // With three pages and a limit of 2, the pages on both sides are kept from any position,
        // so no page is destroyed as the user moves between them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        ((SlidingTabLayout) findCachedView(R.id.tab_layout)).setViewPager(viewPager);

        findCachedView(R.id.btn_charge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored until the detail has loaded, because the charge action needs its
                // GameInfo.
                if (detailInfo != null) {
                    GameDetailChargeActionKt.GameDetailChargeAction(GameDetailActivity.this, detailInfo.getGameInfo());
                }
            }
        });
        findCachedView(R.id.download_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDownloadPlatforms();
            }
        });
        // The pages subscribe to GameDetailEvent when the pager first lays them out.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                pagesLaidOut.onNext(Boolean.TRUE);
            }
        });
        // Started last, so the pages, buttons and pagesLaidOut signal are all in place. The reply
        // still waits on pagesLaidOut.
        reloadData();
    }

    private Fragment withGameId(Fragment fragment) {
        // Each page gets its own Bundle under the same key the activity read, extra_game_id.
        Bundle arguments = new Bundle();
        arguments.putInt("extra_game_id", gameId);
        fragment.setArguments(arguments);
        return fragment;
    }

    public final GameDownloadPresenter presenter() {
        return getPresenter();
    }

    /** The id the platform requests go by: this screen's game. */
    public final int currentPlatformId() {
        return gameId;
    }

    /** Who handles a platform picked for download: this screen, which downloads it. */
    public final GameDetailActivity getPlatformHandler() {
        return this;
    }

    public final void handlePlatform(GamePlatformInfo platformInfo) {
        getPresenter().download(platformInfo);
    }

    /**
     * Loads (again) the game's detail. The bus keeps no history, so the reply waits until the pages
     * are laid out and listening.
     */
    public final void reloadData() {
        GameDownloadPresenter presenter = getPresenter();
        ViewUtils.showLoading(this, null, 1, null);
        // Flow: getGameDetail with the id as a string, then applySchedulers, then delay with a
        // per-item selector that holds each detail until pagesLaidOut emits. For example, a reply
        // at 50 ms with the post running at 120 ms is delivered at 120 ms. A later reload passes
        // at once, because the processor keeps TRUE. The subscription goes to the presenter's
        // addDisposable.
        presenter.addDisposable(presenter.bindLifecycle(ViewUtils.<GameDetailInfo>applySchedulers(
                presenter.requestManager.api.getGameDetail(String.valueOf(gameId)))
                .delay(new Function<GameDetailInfo, Publisher<Boolean>>() {
                    @Override
                    public Publisher<Boolean> apply(GameDetailInfo detail) {
                        return pagesLaidOut;
                    }
                }))
                .subscribe(new GameDetailSuccessConsumer(this, presenter, gameId),
                        new GameDetailErrorConsumer(this)));
    }

    /** Loads the platforms the game can be downloaded from (the TTwan platform first). */
    public final void loadDownloadPlatforms() {
        GameDownloadPresenter presenter = getPresenter();
        ViewUtils.showLoading(this, null, 1, null);
        // Unlike reloadData, nothing is delayed here. The platform reply goes straight to
        // DownloadPlatformSuccessConsumer, or to DownloadPlatformErrorConsumer on failure.
        presenter.addDisposable(presenter.bindLifecycle(presenter.requestManager.getGamePlatforms(gameId))
                .subscribe(new DownloadPlatformSuccessConsumer(this, presenter, 1),
                        new DownloadPlatformErrorConsumer(this)));
    }

    /** Records a platform picked for download. */
    public static final void notifyPlatformSelected(GameDetailActivity activity) {
        // All four recorders below use the Game_Detail_Page string as the event name and differ
        // only in their fixed label.
        SimpleCacheHelper.recordEventWithExtra(ResourceUtils.getString(R.string.Game_Detail_Page), "下载平台选择");
    }

    /** Records a platform picked for charging. */
    public static final void dismissPlatformSelect(GameDetailActivity activity) {
        SimpleCacheHelper.recordEventWithExtra(ResourceUtils.getString(R.string.Game_Detail_Page), "充值平台选择");
    }

    /** Records the charge button. */
    public static final void prepareChargeData(GameDetailActivity activity) {
        SimpleCacheHelper.recordEventWithExtra(ResourceUtils.getString(R.string.Game_Detail_Page), "充值点击");
    }

    /** Records the server list opened. */
    public static final void prepareServiceDialog(GameDetailActivity activity) {
        SimpleCacheHelper.recordEventWithExtra(ResourceUtils.getString(R.string.Game_Detail_Page), "开服表点击");
    }

    @Override
    public void showDetail(GameDetailInfo gameDetailInfo) {
        // Stored first, so the charge button and the server-list click, which both check
        // detailInfo, work from this point on.
        this.detailInfo = gameDetailInfo;
        final GameInfo info = gameDetailInfo.getGameInfo();
        this.gameName = info.getGameName();
        ImageLoader.INSTANCE.loadImage(info.getIconUrl(), (SimpleDraweeView) findCachedView(R.id.game_icon));
        ((TextView) findCachedView(R.id.game_name)).setText(info.getGameName());
        ((TextView) findCachedView(R.id.game_desc)).setText(info.getGameShortIntroduction());
        ((TextView) findCachedView(R.id.game_discount)).setText(info.getDiscountByString() + "折");
        CustomTitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            // Replaces the page title set in initTitleBar with the game's name.
            titleBar.setTitle(info.getGameName());
        }
        // The server list opens from the header when the game has servers.
        findCachedView(R.id.game_desc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailInfo != null && detailInfo.getGameServiceInfo() != null) {
                    GameServiceDialogActionKt.GameServiceDialogAction(detailInfo.getGameServiceInfo(), GameDetailActivity.this, info);
                }
            }
        });
    }

    /** The download platforms: the user picks one (GameDownloadSelectCallback downloads it). */
    @Override
    public void showPlatforms(GamePlatformInfoList platformInfoList) {
        GameDownloadSelectDialogFragment dialog = new GameDownloadSelectDialogFragment();
        dialog.setGamePlatformInfoList(platformInfoList);
        dialog.setPlatformSelectListener(new GameDownloadSelectCallback(this));
        // Shown with no tag, and a new dialog is built for each platform reply.
        dialog.show(getSupportFragmentManager(), null);
    }

    /** The charge platforms: the picked one goes to the charge tab (GameDetailChargeSelectListener). */
    @Override
    public void showIconPlatforms(GamePlatformInfoList platformInfoList) {
        GameChargeSelectDialogFragment dialog = new GameChargeSelectDialogFragment();
        dialog.setGamePlatformInfoList(platformInfoList);
        // The charge dialog is built the same way, but its pick goes to
        // GameDetailChargeSelectListener instead of the download callback.
        dialog.setOnPlatformSelectListener(new GameDetailChargeSelectListener(this));
        dialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void showNoNetwork() {
        // The game-name text doubles as the retry prompt 网络异常，点击重试 (network error, tap to retry).
        // Tapping it runs GameDetailRefreshAction.
        TextView retry = (TextView) findCachedView(R.id.game_name);
        retry.setText("网络异常，点击重试");
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameDetailRefreshActionKt.GameDetailRefreshAction(GameDetailActivity.this);
            }
        });
    }

    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            // An activity has no null-root case here. Whatever findViewById returns is cached, and
            // a cached null is looked up again on the next call.
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
