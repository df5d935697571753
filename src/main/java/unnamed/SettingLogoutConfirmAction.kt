package unnamed

import com.fenrelor.wzgame.client.mine.SettingFragment

class SettingLogoutConfirmAction(private val fragment: SettingFragment) : suspend () -> Unit {
    override suspend fun invoke() {
        // prepareLogout runs before the dialog is shown; requireActivity throws if the fragment is
        // detached.
        fragment.prepareLogout()
        val activity = fragment.requireActivity()
        DialogFactory
                .createDialogWithTitle(activity, "", "是否退出登录")
                .setPositiveButton("是的", LogoutClickListener(this))
                .show()
    }

}
