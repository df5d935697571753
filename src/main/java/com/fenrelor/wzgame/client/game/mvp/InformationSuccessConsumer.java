/*
 * Shows game information only when it carries at least one kind of announcement, and shows null
 * otherwise.
 */
package com.fenrelor.wzgame.client.game.mvp;

import com.fenrelor.wzgame.client.model.GInformationFullInfo;

import io.reactivex.functions.Consumer;

import unnamed.GInformationView;

public final class InformationSuccessConsumer<T> implements Consumer<GInformationFullInfo> {
    public final GInformationView $view;

    public InformationSuccessConsumer(GInformationView gInformationView) {
        this.$view = gInformationView;
    }

    @Override
    public final void accept(GInformationFullInfo gInformationFullInfo) {
        boolean z;
        this.$view.hideLoading();
        // Example: when exAnnounceInfo and normalAnnounceInfo are both null, z is false and
        // showInformation receives null. If either one is present, the whole object is passed on.
        if (gInformationFullInfo.getExAnnounceInfo() == null && gInformationFullInfo.getNormalAnnounceInfo() == null) {
            z = false;
        } else {
            z = true;
        }
        this.$view.showInformation(z ? gInformationFullInfo : null);
    }
}
