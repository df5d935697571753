/*
 * Requests a verification code for the signed-in account's phone number. When no non-blank account
 * phone exists, it uses the number typed in the phone field.
 */
package unnamed

import com.fenrelor.game.R
import com.fenrelor.wzgame.client.mine.ResetPasswordFragment
import com.fenrelor.wzgame.widget.ClearableEditText

fun sendCode(fragment: ResetPasswordFragment) {
    val loginState = AuthManager.LoginState.instance().current()
    val loggedIn = loginState.loggedIn
    val authInfo = loginState.authInfo
    var phone = if (authInfo == null) null else authInfo!!.phone
    val p = fragment.getPresenter()
    // All four checks must pass. If the user is logged out, the auth info is missing or the phone
    // is blank, the field text is sent as typed, even when empty.
    if (loggedIn && authInfo != null && phone != null && !phone.isBlank()) {
        p.sendCode(phone)
    } else {
        p.sendCode((fragment.findChildView(R.id.phone) as ClearableEditText).text.toString())
    }
}

/** The get-code button handler the Java side builds: runs the function above as a suspend block. */
class ResetPasswordSendCodeCoroutine(
    private val fragment: ResetPasswordFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    override suspend fun invoke() = sendCode(fragment)
}
