package unnamed

import com.fenrelor.wzgame.client.mine.RegisterFragment

private suspend fun RegisterPrivacyCoroutine(register: RegisterFragment) {
    // requireContext throws if the fragment is no longer attached.
    NavigationHelper.toWebView(
        register.requireContext(),
        "https://www.app.example/info/yinsixieyi.html"
    )
}
