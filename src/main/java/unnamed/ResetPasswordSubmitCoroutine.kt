/*
 * Submits a password reset. The phone number comes from the signed-in account or the phone field,
 * and the code and new password come from their fields. An analytics event is recorded afterwards.
 */
package unnamed

import com.fenrelor.game.R
import unnamed.ResourceUtils as ResUtils
import com.fenrelor.wzgame.client.mine.ResetPasswordFragment
import com.fenrelor.wzgame.widget.ClearableEditText

fun submit(fragment: ResetPasswordFragment) {

    val loginState = AuthManager.LoginState.instance().current()
    val loggedIn = loginState.loggedIn
    val authInfo = loginState.authInfo
    var phone = if (authInfo == null) null else authInfo!!.phone
    val p = fragment.getPresenter()
    // This is the same phone choice as sendCode, so both buttons target one number as long as
    // neither the login state nor the field changes between taps.
    if (loggedIn && authInfo != null && phone != null && !phone.isBlank()) {
        phone = phone
    } else {
        phone = (fragment.findChildView(R.id.phone) as ClearableEditText).text.toString()
    }

    val code = (fragment.findChildView(R.id.code_input) as ClearableEditText).text.toString()
    val password = (fragment.findChildView(R.id.password_input) as ClearableEditText).text.toString()

    p.resetPassword(phone, code, password)
    // The event is recorded as soon as the request is handed to the presenter, whatever the
    // request's outcome.
    SimpleCacheHelper.recordEvent(ResUtils.getString(R.string.Password_Reset_Page), ResUtils.getString(R.string.Password_Reset_Button_Click))
}

/** The confirm button handler the Java side builds: runs the function above as a suspend block. */
class ResetPasswordSubmitCoroutine(
    private val fragment: ResetPasswordFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    override suspend fun invoke() = submit(fragment)
}
