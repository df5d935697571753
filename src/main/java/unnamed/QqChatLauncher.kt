package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.widget.Toast

/**
 * Opens a mqqwpa:// chat link a web page requested in QQ, which the WebView cannot load itself.
 */
fun launchQqChat(view: WebView, url: String, context: Context) {
    try {
        if (!QQHelper.isQQInstalled()) {
            Toast.makeText(context, "请先安装QQ", Toast.LENGTH_SHORT).show()
            return
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    } catch (e: Exception) {
        Logger.logException(WebViewClientHandler.TAG, "open $url from ${view.url}", e)
    }
}

/** The block CustomWebViewClient launches on the main thread: runs the function above. */
class QqChatLauncher(
    private val view: WebView,
    private val url: String,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    override suspend fun invoke() = launchQqChat(view, url, context)
}
