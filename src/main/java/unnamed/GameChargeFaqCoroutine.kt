package unnamed

import com.fenrelor.wzgame.client.game.GameChargeFragment

/**
 *  faq
 */

suspend fun gameChargeFaq(gameChargeFragment: GameChargeFragment) {
    GameChargeFragment.trackProblemClick(gameChargeFragment)
    // The problem click is tracked before the fixed FAQ page is opened.
    NavigationHelper.toWebView(gameChargeFragment.requireContext(), "http://faq.example/info/faq.html")
}
