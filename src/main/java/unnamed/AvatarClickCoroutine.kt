package unnamed

import com.fenrelor.game.R

/**
 * 点击游戏页标题栏头像：上报点击后打开个人中心抽屉
 */
fun gameAvatarClick() {
    SimpleCacheHelper.recordEventWithExtra(
        ResourceUtils.getString(R.string.Game_Main_Page),
        ResourceUtils.getString(R.string.PersonalCenter_Click)
    )
    RxBus.getBusProvider().post(ChargeMainPageEvent())
}

/** The avatar handler GameFragment builds: runs the function above as a suspend block. */
class AvatarClickCoroutine(
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    override suspend fun invoke() = gameAvatarClick()
}
