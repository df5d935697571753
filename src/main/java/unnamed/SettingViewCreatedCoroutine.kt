package unnamed

import com.fenrelor.wzgame.client.mine.SettingFragment

fun settingViewCreatedCoroutine(fragment: SettingFragment) {
    fragment.getPresenter().loadData()
}

/** The clean-cache row handler the Java side builds: runs the function above as a suspend block. */
class SettingViewCreatedCoroutine(
    private val fragment: SettingFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    override suspend fun invoke() = settingViewCreatedCoroutine(fragment)
}
