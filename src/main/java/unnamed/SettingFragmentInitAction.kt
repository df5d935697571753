package unnamed

import com.fenrelor.wzgame.client.mine.SettingFragment

class SettingFragmentInitAction(private val fragment: SettingFragment) : suspend () -> Unit {
    override suspend fun invoke() {
        // Does nothing when the fragment is not attached to a context.
        val context = fragment.context ?: return
        fragment.toUserResetPasswordPage(context)
    }

}
