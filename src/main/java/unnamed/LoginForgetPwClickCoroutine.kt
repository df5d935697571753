package unnamed

import com.fenrelor.game.R
import com.fenrelor.wzgame.client.mine.LoginActivity

/**
 * 登录页面
 */

   fun loginForgetPwClick(activity: LoginActivity){
       SimpleCacheHelper.recordEventWithExtra(resString(R.string.Login_Page), resString(R.string.Login_ForgetPW_Button_Click))
       NavigationHelper.instance.toResetPassword(activity)
   }
