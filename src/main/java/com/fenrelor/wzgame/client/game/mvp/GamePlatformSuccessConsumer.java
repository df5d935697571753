/*
 * Assembles the same platform list as DownloadPlatformSuccessConsumer, then stamps one icon URL on
 * every entry. The result goes to showIconPlatforms after the loading state is cleared.
 */
package com.fenrelor.wzgame.client.game.mvp;

import com.fenrelor.wzgame.client.model.GamePlatformInfo;
import com.fenrelor.wzgame.client.model.GamePlatformInfoList;
import com.fenrelor.wzgame.client.model.GamePlatformServerList;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import unnamed.DisposableHolder;
import unnamed.GameDownloadPresenter;
import unnamed.ViewUtils;

public final class GamePlatformSuccessConsumer implements Consumer<GamePlatformServerList> {
    public final DisposableHolder $view;
    /**
     * A nonzero value puts the TtWan entry at the head of the list; zero omits it.
     */
    public final int $includeTtWanPlatform$inlined;
    /**
     * The icon URL applied to every entry in the list, the TtWan one included.
     */
    public final String $iconUrl$inlined;

    public GamePlatformSuccessConsumer(DisposableHolder disposableHolder, GameDownloadPresenter gameDownloadPresenter, int i, String str) {
        this.$view = disposableHolder;
        this.$includeTtWanPlatform$inlined = i;
        this.$iconUrl$inlined = str;
    }

    @Override
    public final void accept(GamePlatformServerList gamePlatformServerList) {
        this.$view.hideLoading();
        ArrayList arrayList = new ArrayList();
        GamePlatformInfo ttWanPlatformInfo = gamePlatformServerList.getTtWanPlatformInfo();
        if (ttWanPlatformInfo != null) {
            // The entry is flagged even when the check below leaves it out.
            ttWanPlatformInfo.setTTwanPlusPlatform(true);
            if (this.$includeTtWanPlatform$inlined != 0) {
                arrayList.add(ttWanPlatformInfo);
            }
        }
        if (gamePlatformServerList.getThirdPartPlatformInfoList() != null) {
            arrayList.addAll(gamePlatformServerList.getThirdPartPlatformInfoList());
        }
        Iterable<GamePlatformInfo> iterable = arrayList;
        // The initial capacity comes from ViewUtils.collectionSizeOrDefault, with 10 as its
        // fallback argument.
        ArrayList<GamePlatformInfo> arrayList2 = new ArrayList<>(ViewUtils.collectionSizeOrDefault(iterable, 10));
        // setIconUrl changes the entries in place, so the response's own GamePlatformInfo objects
        // carry the new icon. The second list holds those same objects in the same order. Example:
        // two third-party entries with flag 0 give two entries, both with the icon URL set.
        for (GamePlatformInfo gamePlatformInfo : iterable) {
            gamePlatformInfo.setIconUrl(this.$iconUrl$inlined);
            arrayList2.add(gamePlatformInfo);
        }
        this.$view.showIconPlatforms(new GamePlatformInfoList(arrayList2));
    }
}
