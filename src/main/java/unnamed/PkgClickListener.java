/*
 * One listener class serves two package-row actions, chosen by type. Type 0 opens the package
 * detail screen for the row's game and package ids, and type 1 reports the package id to the
 * list's package callback. owner and pkgInfo are stored as Object and cast on each click.
 */
package unnamed;

import android.view.View;

import com.fenrelor.wzgame.client.model.GamePkgInfo;

public final class PkgClickListener implements View.OnClickListener {

    public final int type;
    public final Object owner;
    public final Object pkgInfo;

    @Override
    public final void onClick(@SuppressWarnings("unused") View it) {
        switch(this.type) {
          case 0:
            NavigationHelper.Companion.toDetailPkg(((PkgListAdapter) owner).listener.context,
                    ((GamePkgInfo) pkgInfo).getGameId(), ((GamePkgInfo) pkgInfo).getPkgId());
            break;
          case 1:
            ((PkgListAdapter)this.owner).listener.pkgCallback.onPkgClick(((GamePkgInfo)this.pkgInfo).getPkgId());
            break;
            
          default:
            // throw null raises a NullPointerException, so any type other than 0 or 1 fails on
            // click rather than at construction.
            throw null;
        }

    }

    public PkgClickListener(int type, Object owner, Object pkgInfo) {
        super();
        this.type = type;
        this.owner = owner;
        this.pkgInfo = pkgInfo;
    }
}
