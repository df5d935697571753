/*
 * Logs a register-button event, then passes the phone, password and code fields to the fragment's
 * presenter. RegisterSubmitCoroutine wraps this as the suspend block the Java side builds.
 */
package unnamed

import com.fenrelor.game.R
import unnamed.ResourceUtils.getString
import com.fenrelor.wzgame.client.mine.RegisterFragment
import com.fenrelor.wzgame.widget.ClearableEditText

fun registerSubmit(fragment: RegisterFragment) {
    // The event is recorded first, so it is logged even if requireView then throws.
    SimpleCacheHelper.recordEventWithExtra(
        getString(R.string.Regist_Page),
        getString(R.string.Regist_Regist_Button_Click)
    )
    fragment.run {
        // Arguments go in the order phone, password, code.
        presenter.register(
            requireView().findViewById<ClearableEditText>(R.id.phone_input).text.toString(),
            requireView().findViewById<ClearableEditText>(R.id.password_input).text.toString(),
            requireView().findViewById<ClearableEditText>(R.id.code_input).text.toString()
        )
    }
}

/** The register button handler the Java side builds: runs the function above as a suspend block. */
class RegisterSubmitCoroutine(
    private val fragment: RegisterFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    override suspend fun invoke() = registerSubmit(fragment)
}
