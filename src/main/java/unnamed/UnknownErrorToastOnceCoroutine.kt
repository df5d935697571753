/*
 * Shows the unknown-error message through ToastManager on every call.
 */
package unnamed

import com.fenrelor.core.R

fun unknownErrorToastOnceCoroutine() {
    ToastManager.getInstance().showMessage(R.string.unknown_error)
}
