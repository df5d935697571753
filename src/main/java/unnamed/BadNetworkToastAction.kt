/*
 * Shows the bad network string as a toast through ToastManager's shared instance.
 */
package unnamed

import com.fenrelor.core.R

fun BadNetworkToastAction() {
                ToastManager.getInstance().show(R.string.bad_network)
            }
