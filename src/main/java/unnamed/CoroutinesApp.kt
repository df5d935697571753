@file:JvmMultifileClass
@file:JvmName("CoroutinesKt")

package unnamed

import com.fenrelor.wzgame.http.SDKResult
import io.reactivex.Flowable
import io.reactivex.Observable

fun isGameInstalled(packageName: String): Boolean = ViewUtils.isAppInstalled(packageName)

fun launchGame(packageName: String) {
    ViewUtils.launchApp(packageName)
}

fun launchApp(packageName: String) {
    ViewUtils.launchApp(packageName)
}

/** showLoading(message = null) as Java calls it (as ViewUtils.showLoading): bit 0 of mask leaves the message out. */
@JvmName("showLoading\$default")
fun showLoadingDefault(view: GameListView, message: String?, mask: Int, marker: Any?) {
    ViewUtils.showLoading(view, message, mask, marker)
}

/** A request as the other presenters make it (ViewUtils.applySchedulers): IO, main thread, reply unwrapped. */
fun <T> requestCacheFirst(request: Flowable<out SDKResult<out T>>): Flowable<T> = ViewUtils.applySchedulers(request)

fun <T> requestCacheFirst(request: Observable<out SDKResult<out T>>): Observable<T> =
    ViewUtils.applyObservableSchedulers(request)
