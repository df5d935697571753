/*
 * Turns an upgrade-check failure into an error message on the view. StringUtils.describeError
 * builds the text from the view and the throwable. When it returns null, nothing is shown.
 */
package com.fenrelor.wzgame.client.home.mvp;

import io.reactivex.functions.Consumer;

import unnamed.StringUtils;
import unnamed.UpgradeAuthView;

public final class UpgradeCheckErrorConsumer<T> implements Consumer<Throwable> {
    public final UpgradeAuthView view;

    public UpgradeCheckErrorConsumer(UpgradeAuthView upgradeAuthView) {
        this.view = upgradeAuthView;
    }

    @Override
    public final void accept(Throwable th) {
        String describeError = StringUtils.describeError(this.view, th, "it");
        if (describeError != null) {
            this.view.showError(describeError);
        }
    }
}
