package unnamed

import com.fenrelor.game.R
import com.fenrelor.wzgame.client.mine.RegisterFragment
import com.fenrelor.wzgame.widget.ClearableEditText

/**
 * Clears the code and password inputs; a null view is skipped.
 */
private suspend fun RegisterRefuseLoginCoroutine(register: RegisterFragment) {
    ((register.findChildView(R.id.code_input) as ClearableEditText?)?.setText(""))
    ((register.findChildView(R.id.password_input) as ClearableEditText?)?.setText(""))
}

/** The delayed clear handler the Java side builds: runs the function above as a suspend block. */
class RegisterRefuseLoginCoroutine(
    private val fragment: RegisterFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    override suspend fun invoke() = RegisterRefuseLoginCoroutine(fragment)
}
