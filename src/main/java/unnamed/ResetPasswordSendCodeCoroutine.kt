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
    // A logged-in user with a non-blank stored phone gets the code there; otherwise the phone
    // field's untrimmed text is used.
    if (loggedIn && authInfo != null && phone != null && !phone.isBlank()) {
        p.sendCode(phone)
    } else {
        p.sendCode((fragment.findCachedViewById(R.id.phone) as ClearableEditText).text.toString())
    }
}
