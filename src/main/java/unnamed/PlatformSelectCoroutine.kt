package unnamed

import com.fenrelor.wzgame.client.game.PlayedGamePlatformSelectFragment

/**
 * Reports the search cancel first, then closes the hosting activity.
 */
fun platformSelectCoroutine(fragment: PlayedGamePlatformSelectFragment) {
    fragment.trackSearchCancel()
    fragment.finishActivity()
}

/** The cancel button handler the Java side builds: runs the function above as a suspend block. */
class PlatformSelectCoroutine(
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?,
    private val fragment: PlayedGamePlatformSelectFragment
) : suspend () -> Unit {
    override suspend fun invoke() = platformSelectCoroutine(fragment)
}
