package unnamed

import com.fenrelor.game.R
import com.fenrelor.wzgame.client.mine.LoginActivity
import com.fenrelor.wzgame.client.mine.mvp.LoginDoFinallyAction
import com.fenrelor.wzgame.client.mine.mvp.LoginErrorConsumer
import com.fenrelor.wzgame.client.mine.mvp.LoginSuccessConsumer
import com.fenrelor.wzgame.widget.ClearableEditText

fun loginClickCoroutine(activity: LoginActivity) {
    SimpleCacheHelper.recordEventWithExtra(
        ResourceUtils.getString(R.string.Login_Page),
        ResourceUtils.getString(R.string.Login_Login_Button_Click)
    )
    val presenter = activity.presenter
    val username = activity.findViewById<ClearableEditText>(R.id.username_input).text.toString()
    val password = activity.findViewById<ClearableEditText>(R.id.password_input).text.toString()
    // Only the MD5 hash of the password is sent, while LoginSuccessConsumer still receives the raw
    // text.
    val signal = ViewUtils.applySchedulers(
        presenter.requestManager.apiService
            .login("phone", Md5Utils2.md5(password), username, null)
    )
    // The loading view is shown before subscribing, so progress is visible while the request runs.
    presenter.view?.showLoading(null)

    val disposable = presenter.bindLifecycle(signal)
        .doFinally(LoginDoFinallyAction(presenter))
        .subscribe(LoginSuccessConsumer(presenter, password), LoginErrorConsumer(presenter))

    // The presenter keeps the subscription so it can be disposed with it.
    presenter.addDisposable(disposable)
}

/** The login button handler the Java side builds: runs the function above as a suspend block. */
class LoginClickCoroutine(
    private val activity: LoginActivity,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    override suspend fun invoke() = loginClickCoroutine(activity)
}
