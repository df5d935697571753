/*
 * Builds the platform list for a GameListCallback2 view from a server response: the TTwan
 * platform, flagged as TTwan-plus, comes first when its game id is non-zero, followed by every
 * third-party platform in their given order.
 */
package com.fenrelor.wzgame.client.game.mvp;

import com.fenrelor.wzgame.client.model.GamePlatformInfo;
import com.fenrelor.wzgame.client.model.GamePlatformInfoList;
import com.fenrelor.wzgame.client.model.GamePlatformServerList;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import unnamed.GameListCallback2;

public final class SelectedGamePlatformSuccessConsumer<T> implements Consumer<GamePlatformServerList> {
    public final GameListCallback2 $view;

    public SelectedGamePlatformSuccessConsumer(GameListCallback2 gameListCallback2) {
        this.$view = gameListCallback2;
    }

    @Override
    public final void accept(GamePlatformServerList gamePlatformServerList) {
        List<GamePlatformInfo> arrayList = new ArrayList<>();
        GamePlatformInfo ttWanPlatformInfo = gamePlatformServerList.getTtWanPlatformInfo();
        if (ttWanPlatformInfo != null) {
            // The flag is set before the id check, so a TTwan entry with game id 0 is still marked
            // even though it stays out of the list.
            ttWanPlatformInfo.setTTwanPlusPlatform(true);
            if (ttWanPlatformInfo.getGameId() != 0) {
                arrayList.add(ttWanPlatformInfo);
            }
        }
        if (gamePlatformServerList.getThirdPartPlatformInfoList() != null) {
            arrayList.addAll(gamePlatformServerList.getThirdPartPlatformInfoList());
        }
        GameListCallback2 gameListCallback2 = this.$view;
        // A null view drops the result, and no loading state is touched in either case.
        if (gameListCallback2 != null) {
            gameListCallback2.onPlatformInfoList(new GamePlatformInfoList(arrayList));
        }
    }
}
