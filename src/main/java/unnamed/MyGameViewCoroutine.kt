package unnamed

import com.fenrelor.game.R
import unnamed.ResourceUtils.getString as resString

 /**
 * 点击个人中心
 */

  fun myGameView(){
      SimpleCacheHelper.recordEventWithExtra(resString(R.string.MyGame_Main_Page), resString(R.string.PersonalCenter_Click))
      RxBus.getBusProvider().post(ChargeMainPageEvent())
  }

/** The avatar handler the Java side builds: runs the function above as a suspend block. */
class MyGameViewCoroutine(
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    override suspend fun invoke() = myGameView()
}
