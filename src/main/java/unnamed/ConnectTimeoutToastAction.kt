/*
 * Shows the connect timeout string as a toast through ToastManager's shared instance.
 */
package unnamed

import com.fenrelor.core.R

fun ConnectTimeoutToastAction() {
                ToastManager.getInstance().show(R.string.connect_timeout)
            }
