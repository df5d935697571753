/*
 * Turns a played-game response into the platform list for an ItemViewAction view after hiding its
 * loading state. A first pass drops entries lacking the platform info for their kind, so the
 * second pass can dereference it without checks. Official entries are flagged as TTwan-plus, and
 * both kinds reach the view in input order.
 */
package com.fenrelor.wzgame.client.game.mvp;

import com.fenrelor.wzgame.client.model.GamePlatformInfo;
import com.fenrelor.wzgame.client.model.GamePlatformInfoList;
import com.fenrelor.wzgame.client.model.PlayedGameInfo;
import com.fenrelor.wzgame.client.model.PlayedGameInfoList;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import unnamed.CoroutinesKt;
import unnamed.ItemViewAction;

public final class PlayedGameSuccessConsumer<T> implements Consumer<PlayedGameInfoList> {
    public final ItemViewAction $view;

    public PlayedGameSuccessConsumer(ItemViewAction itemViewAction) {
        this.$view = itemViewAction;
    }

    @Override
    public final void accept(PlayedGameInfoList playedGameInfoList) {
        this.$view.hideLoading();
        Iterable<PlayedGameInfo> playedInfo = playedGameInfoList.getPlayedInfo();
        ArrayList<PlayedGameInfo> available = new ArrayList<>();
        for (PlayedGameInfo info : playedInfo) {
            // keep only entries that carry the platform info matching their kind
            if ((info.isOffical() && info.getOfficialGamePlatformInfo() != null)
                    || (!info.isOffical() && info.getThirdpartGamePlatformInfo() != null)) {
                available.add(info);
            }
        }
        // Example: an official entry with official info, an official entry without, and a
        // third-party entry with third-party info leave two entries here, giving two platform
        // infos.
        ArrayList<GamePlatformInfo> platformInfos = new ArrayList<>(CoroutinesKt.collectionSizeOrDefault(available, 10));
        for (PlayedGameInfo info : available) {
            GamePlatformInfo platformInfo;
            if (info.isOffical()) {
                // The flag is set on the received object itself, so the PlayedGameInfo from the
                // response changes too.
                info.getOfficialGamePlatformInfo().setTTwanPlusPlatform(true);
                platformInfo = info.getOfficialGamePlatformInfo();
            } else {
                platformInfo = info.getThirdpartGamePlatformInfo();
            }
            platformInfos.add(platformInfo);
        }
        this.$view.onPlatformInfoList(new GamePlatformInfoList(platformInfos));
    }
}
