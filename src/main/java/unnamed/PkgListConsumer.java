/*
 * Success handler for a package-list request: it hides loading, splits the packages into
 * non-charge and charge lists in their original order, and shows both on the view together.
 */
package unnamed;

import com.fenrelor.wzgame.client.model.GPkgFullInfo;
import com.fenrelor.wzgame.client.model.GPkgInfoList;
import com.fenrelor.wzgame.client.model.GamePkgInfo;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public final class PkgListConsumer<T> implements Consumer<GPkgInfoList> {
    public final GPkgView view;

    @Override
    public final void accept(GPkgInfoList packageList) {
        view.hideLoading();

        Iterable pkgList = packageList.getPkgList();
        final ArrayList nonChargePkgs = new ArrayList();
        // The first pass keeps the packages whose isChargePkg is false, and the second pass keeps
        // the rest.
        for (Object obj2 : pkgList) {
            if (!((GamePkgInfo) obj2).isChargePkg()) {
                nonChargePkgs.add(obj2);
            }
        }
        pkgList = packageList.getPkgList();
        final ArrayList chargePkgs = new ArrayList();
        for (Object obj2 : pkgList) {
            if (((GamePkgInfo) obj2).isChargePkg()) {
                chargePkgs.add(obj2);
            }
        }
        // An empty list shows null rather than an empty GPkgFullInfo; for example, two free
        // packages and one charge package give lists of two and one.
        if (nonChargePkgs.isEmpty() && chargePkgs.isEmpty()) {
            view.showPkgInfo(null);
        } else {
            view.showPkgInfo(new GPkgFullInfo(nonChargePkgs, chargePkgs));
        }
    }

    public PkgListConsumer(GPkgView view) {
        this.view = view;
    }
}
