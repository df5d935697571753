package unnamed

import com.fenrelor.wzgame.client.mine.RegisterFragment

fun registerAgreement(fragment: RegisterFragment) {
    // Opens a fixed URL; requireContext throws if the fragment is detached.
    NavigationHelper.toWebView(
        fragment.requireContext(),
        "https://app.example/info/fuwuxieyi.html"
    )
}

/** The agreement link handler the Java side builds: runs the function above as a suspend block. */
class RegisterAgreementCoroutine(
    private val fragment: RegisterFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    override suspend fun invoke() = registerAgreement(fragment)
}
