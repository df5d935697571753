package unnamed

import com.fenrelor.wzgame.app.toolbar.CustomTitleBar

fun titleBarContext(bar: CustomTitleBar) {
    // Uses the title bar's own context, so no fragment or activity reference is needed.
    NavigationHelper.toAppealDetail(bar.context)
}

/** The title bar image handler the Java side builds: runs the function above as a suspend block. */
class TitleBarContextCoroutine(
    private val bar: CustomTitleBar,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    override suspend fun invoke() = titleBarContext(bar)
}
