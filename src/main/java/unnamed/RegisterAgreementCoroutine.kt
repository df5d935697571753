package unnamed

import com.fenrelor.wzgame.client.mine.RegisterFragment

fun registerAgreement(fragment: RegisterFragment) {
    // Opens a fixed URL; requireContext throws if the fragment is detached.
    NavigationHelper.toWebView(
        fragment.requireContext(),
        "https://app.example/info/fuwuxieyi.html"
    )
}
