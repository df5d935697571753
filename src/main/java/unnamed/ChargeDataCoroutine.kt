/*
 * Asks the fragment's presenter to charge the package by its id.
 */
package unnamed

import com.fenrelor.wzgame.client.game.detail.GamePkgDetailFragment
import com.fenrelor.wzgame.client.model.GamePkgInfo

   fun chargeData(frag: GamePkgDetailFragment,info: GamePkgInfo){
       frag.presenter.charge(info.pkgId)
   }
