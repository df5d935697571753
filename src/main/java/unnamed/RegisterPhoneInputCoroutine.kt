package unnamed

import com.fenrelor.game.R
import com.fenrelor.wzgame.client.mine.RegisterFragment
import com.fenrelor.wzgame.widget.ClearableEditText

fun registerPhoneInput(fragment: RegisterFragment) {
    fragment.run {
        // Phone text is sent as typed; empty input is not rejected here.
        presenter.requestVerifyCode(
            requireView().findViewById<ClearableEditText>(R.id.phone_input)
                .text.toString()
        )
    }
}

/** The get-code button handler the Java side builds: runs the function above as a suspend block. */
class RegisterPhoneInputCoroutine(
    private val fragment: RegisterFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    override suspend fun invoke() = registerPhoneInput(fragment)
}
