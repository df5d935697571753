/*
 * Turns a web page's QQ promotion link into a suspend block. When QQ is installed, the block opens
 * the link outside the page and reports whether it launched. Otherwise it shows a toast.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.widget.Toast

internal fun checkInvokeQQPromotion(view: WebView, action: String, context: Context): suspend () -> Boolean {
    return {
        var result = false;
        Logger.logFormat("WebInvokeHelper", "checkInvokeQQPromotion url = %s, invoke action view = %s", view.url, action)
        if (QQHelper.isQQInstalled()) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(action))
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            // Clearing the component and selector leaves the target to be chosen by the action,
            // URI and browsable category alone.
            intent.component = null
            intent.selector = null
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
            view.goBack()
            result = true
        } else {
            Toast.makeText(context, "请先安装QQ", Toast.LENGTH_SHORT).show()
        }
        result
    }
}
