/*
 * Shows the unknown-error message through the shared ToastManager.
 */
package unnamed

import com.fenrelor.core.R

fun unknownErrorToastCoroutine() {
    ToastManager.getInstance().showMessage(R.string.unknown_error)
}
