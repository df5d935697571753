/*
 * One click listener class serves two buttons, chosen by the action code: 0 opens the package
 * detail page for the item's game and package IDs, 1 prepares the host's presenter and then hands
 * the package ID to its downloader.
 */
package unnamed;

import android.view.View;

import com.fenrelor.wzgame.client.model.GamePkgInfo;

public final class GamePkgClickListener implements View.OnClickListener {
    public final int action;
    public final Object host;
    /**
     * host must be a GameDetailHost and pkgInfo a GamePkgInfo; both are cast on each click.
     */
    public final Object pkgInfo;

    public GamePkgClickListener(int i, Object obj, Object obj2) {
        this.action = i;
        this.host = obj;
        this.pkgInfo = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                NavigationHelper.instance.toDetailPkg(((GameDetailHost) this.host).presenter.context, ((GamePkgInfo) this.pkgInfo).getGameId(), ((GamePkgInfo) this.pkgInfo).getPkgId());
                return;
            case 1:
                ((GameDetailHost) this.host).presenter.prepare();
                ((GameDetailHost) this.host).presenter.downloader.onPkgSelected(((GamePkgInfo) this.pkgInfo).getPkgId());
                return;
            default:
                throw null;
        }
    }
}
