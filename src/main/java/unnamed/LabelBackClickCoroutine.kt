package unnamed

import com.fenrelor.wzgame.client.game.GameLabelListFragment

/** 标签列表页自带标题栏的返回：离开本页 */
fun labelBackClick(fragment: GameLabelListFragment) {
    fragment.activity?.onBackPressed()
}

/** The back button handler GameLabelListFragment builds: runs the function above as a suspend block. */
class LabelBackClickCoroutine(
    private val fragment: GameLabelListFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    override suspend fun invoke() = labelBackClick(fragment)
}
