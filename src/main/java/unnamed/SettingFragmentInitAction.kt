package unnamed

import com.fenrelor.wzgame.client.mine.SettingFragment

class SettingFragmentInitAction(private val fragment: SettingFragment) : suspend () -> Unit {
    // The Java side passes a trailing completion, which this block does not use.
    constructor(fragment: SettingFragment, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?) : this(fragment)

    override suspend fun invoke() {
        // Does nothing when the fragment is not attached to a context.
        val context = fragment.context ?: return
        fragment.toUserResetPasswordPage(context)
    }

}
