/*
 * Opens a QQ chat with the given number from a contact list. If QQ is not installed, it shows a
 * toast and stops. Otherwise it starts a view intent on the mqqwpa chat URI built from qqInfo.QQ.
 * Any exception is shown to the user as a toast with its text.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.fenrelor.wzgame.app.App
import com.fenrelor.wzgame.client.model.QQInfo

/**
 * 联系客服
 */

   fun openQqChat(holder: ContactQqAdapter,qqInfo: QQInfo){
       try {
           holder.dialog.getContext()
           if (!QQHelper.isQQInstalled()) {
               Toast.makeText(holder.dialog.getContext(), "联系商家请先安装QQ", Toast.LENGTH_SHORT).show()
               return
           }
           val intent = Intent(Intent.ACTION_VIEW,
               Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qqInfo.QQ + "&version=1&src_type=web&web_src=null"))
           intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
           // The intent is started from the app's current activity, not from the dialog's context.
           App.getInstance().currentActivity().startActivity(intent)
       }
       catch (e: Exception) {
           Toast.makeText(holder.dialog.getContext(), "error," + e, Toast.LENGTH_SHORT).show()
       }
   }

/** The contact button handler the Java side builds: runs the function above as a suspend block. */
class OpenQqChatCoroutine(
    private val adapter: ContactQqAdapter,
    private val qq: QQInfo,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    override suspend fun invoke() = openQqChat(adapter, qq)
}
