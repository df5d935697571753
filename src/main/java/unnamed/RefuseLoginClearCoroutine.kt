package unnamed

import com.fenrelor.game.R
import com.fenrelor.wzgame.client.mine.LoginActivity
import com.fenrelor.wzgame.widget.ClearableEditText

/**
 * 登录页面：拒绝登录时清空密码输入框
 */

fun refuseLogin(activity: LoginActivity){
    val password_input = activity.findViewById<ClearableEditText>(R.id.password_input)
    password_input?.setText("")
}

/** The delayed clear handler the Java side builds: runs the function above as a suspend block. */
class RefuseLoginClearCoroutine(
    private val activity: LoginActivity,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    override suspend fun invoke() = refuseLogin(activity)
}
