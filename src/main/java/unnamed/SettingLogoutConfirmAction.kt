package unnamed

import com.fenrelor.wzgame.client.mine.SettingFragment

class SettingLogoutConfirmAction(@JvmField val fragment: SettingFragment) : suspend () -> Unit {
    // The Java side passes a trailing completion, which this block does not use.
    constructor(fragment: SettingFragment, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?) : this(fragment)

    override suspend fun invoke() {
        // prepareLogout runs before the dialog is shown; requireActivity throws if the fragment is
        // detached.
        fragment.reportLogoutClick()
        val activity = fragment.requireActivity()
        DialogFactory.INSTANCE
                .createDialogWithTitle(activity, "", "是否退出登录")
                .setPositiveButton("是的", LogoutClickListener(this))
                .show()
    }

}
