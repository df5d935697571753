/*
 * Shows msg. LENGTH_LONG creates a fresh long toast, and any other duration, null included, reuses
 * the manager's toast with the new text.
 */
package unnamed

import android.widget.Toast

/**
 * 显示吐司：时长为 LENGTH_LONG 时新建 Toast，否则复用已有的 Toast
 */

    fun toastShow(
        manger: ToastManager,
        duration:Int?,
        msg:String
    ) {
        if (duration == Toast.LENGTH_LONG) {
            Toast.makeText(ResourceUtils.appContext, msg, Toast.LENGTH_LONG).show()
        }else{
            manger.toast.setText(msg)
            manger.toast.show()
        }
    }
