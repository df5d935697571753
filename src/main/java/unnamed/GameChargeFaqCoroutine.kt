package unnamed

import com.fenrelor.wzgame.client.game.GameChargeFragment

/**
 *  faq
 */

suspend fun gameChargeFaq(gameChargeFragment: GameChargeFragment) {
    gameChargeFragment.reportProblemClick()
    // The problem click is tracked before the fixed FAQ page is opened.
    NavigationHelper.toWebView(gameChargeFragment.requireContext(), "http://faq.example/info/faq.html")
}

/** The FAQ button handler the Java side builds: runs the function above as a suspend block. */
class GameChargeFaqCoroutine(
    private val fragment: GameChargeFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    override suspend fun invoke() = gameChargeFaq(fragment)
}
