package unnamed

import com.fenrelor.game.R
import unnamed.ResourceUtils.getString as resString
import com.fenrelor.wzgame.client.mine.LoginActivity

/**
 * 登录页面
 */

   fun loginForgetPwClick(activity: LoginActivity){
       SimpleCacheHelper.recordEventWithExtra(resString(R.string.Login_Page), resString(R.string.Login_ForgetPW_Button_Click))
       NavigationHelper.toResetPassword(activity)
   }

/** The forgot-password link handler the Java side builds: runs the function above as a suspend block. */
class LoginForgetPwClickCoroutine(
    private val activity: LoginActivity,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    override suspend fun invoke() = loginForgetPwClick(activity)
}
