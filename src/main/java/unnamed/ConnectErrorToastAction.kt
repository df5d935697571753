/*
 * Shows the connect error string as a toast through ToastManager's shared instance.
 */
package unnamed

import com.fenrelor.core.R

fun ConnectErrorToastAction() {
                ToastManager.getInstance().show(R.string.connect_error)
            }
