/*
 * Opens a chat with the contact shown in the bound row. If QQHelper.isQQInstalled reports no
 * client, a short toast is shown and the body returns. Otherwise a chat link with the row's number
 * is opened through a VIEW intent started from the app's current activity. Any Exception along the
 * way is caught and shown as a toast with its text.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.fenrelor.wzgame.app.App
import com.fenrelor.wzgame.client.model.QQInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda

@DebugMetadata(
    c = "com.fenrelor.wzgame.client.mine.RefuseLoginFragment\$chargeQQList\$1\$onBind\$1",
    f = "RefuseLoginFragment.kt",
    l = [],
    m = "invokeSuspend"
)
class OpenQqChatCoroutine2(
    @JvmField val holder: QqContactAdapter,
    @JvmField val qqInfo: QQInfo,
    completion: Continuation<Any?>?
) :
    SuspendLambda(1, completion), (Continuation<Any?>) -> Any? {

    @JvmField
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        result.getOrThrow()
        try {
            holder.fragment.context
            // The install check comes first, so no intent is built when the client is missing.
            if (!QQHelper.isQQInstalled()) {
                Toast
                    .makeText(
                        holder.fragment.context,
                        "\u8054\u7cfb\u5546\u5bb6\u8bf7\u5148\u5b89\u88c5QQ",
                        Toast.LENGTH_SHORT
                    )
                    .show()
                return Unit
            }
            // The uin parameter is the row's QQ number.
            val url: String =
                StringBuilder()
                    .append("mqqwpa://im/chat?chat_type=wpa&uin=")
                    .append(qqInfo.QQ)
                    .append("&version=1&src_type=web&web_src=null")
                    .toString()
            val intent =
                Intent(
                    "android.intent.action.VIEW",
                    Uri.parse(url)
                )
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // If no installed app handles the link, startActivity throws
            // ActivityNotFoundException, which the catch below turns into an error toast.
            App.getInstance().currentActivity().startActivity(intent)
        } catch (e: Exception) {
            // Only Exception is caught, so Errors still propagate; the toast text is "error,"
            // followed by the exception's toString.
            Toast
                .makeText(holder.fragment.context, "error,$e", Toast.LENGTH_SHORT)
                .show()
        }
        return Unit
    }

    // Runs the body on a fresh instance bound to the given completion.
    override fun invoke(completion: Continuation<Any?>): Any? =
        OpenQqChatCoroutine2(holder, qqInfo, completion).invokeSuspend(Result.success(Unit))
}
