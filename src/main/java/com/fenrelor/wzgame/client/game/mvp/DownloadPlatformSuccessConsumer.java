/*
 * Builds the platform list for the download screen from a server response. The TtWan entry is
 * flagged and, if the include flag allows, placed first, then the third-party entries follow. The
 * view receives the list after its loading state is cleared.
 */
package com.fenrelor.wzgame.client.game.mvp;

import com.fenrelor.wzgame.client.model.GamePlatformInfo;
import com.fenrelor.wzgame.client.model.GamePlatformInfoList;
import com.fenrelor.wzgame.client.model.GamePlatformServerList;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import unnamed.DisposableHolder;
import unnamed.GameDownloadPresenter;

public final class DownloadPlatformSuccessConsumer<T> implements Consumer<GamePlatformServerList> {
    public final DisposableHolder $view;
    /**
     * A nonzero value includes the TtWan entry; zero leaves it out.
     */
    public final int $includeTtWanPlatform$inlined;

    public DownloadPlatformSuccessConsumer(DisposableHolder disposableHolder, GameDownloadPresenter gameDownloadPresenter, int i) {
        this.$view = disposableHolder;
        this.$includeTtWanPlatform$inlined = i;
    }

    @Override
    public final void accept(GamePlatformServerList gamePlatformServerList) {
        this.$view.hideLoading();
        List<GamePlatformInfo> arrayList = new ArrayList<>();
        GamePlatformInfo ttWanPlatformInfo = gamePlatformServerList.getTtWanPlatformInfo();
        if (ttWanPlatformInfo != null) {
            // The entry is flagged even when the check below leaves it out of the list.
            ttWanPlatformInfo.setTTwanPlusPlatform(true);
            if (this.$includeTtWanPlatform$inlined != 0) {
                arrayList.add(ttWanPlatformInfo);
            }
        }
        // Example: with TtWan present, flag 1 and three third-party entries, the list has four
        // entries with TtWan first; flag 0 gives the three alone. A null third-party list adds
        // nothing.
        if (gamePlatformServerList.getThirdPartPlatformInfoList() != null) {
            arrayList.addAll(gamePlatformServerList.getThirdPartPlatformInfoList());
        }
        this.$view.showPlatforms(new GamePlatformInfoList(arrayList));
    }
}
