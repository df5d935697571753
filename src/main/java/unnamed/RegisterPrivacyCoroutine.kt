package unnamed

import com.fenrelor.wzgame.client.mine.RegisterFragment

private suspend fun RegisterPrivacyCoroutine(register: RegisterFragment) {
    // requireContext throws if the fragment is no longer attached.
    NavigationHelper.toWebView(
        register.requireContext(),
        "https://www.app.example/info/yinsixieyi.html"
    )
}

/** The privacy link handler the Java side builds: runs the function above as a suspend block. */
class RegisterPrivacyCoroutine(
    private val fragment: RegisterFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    override suspend fun invoke() = RegisterPrivacyCoroutine(fragment)
}
