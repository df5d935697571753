package unnamed

import com.fenrelor.wzgame.widget.dialog.ContactServiceDialog

fun contactServiceDismiss(dialog: ContactServiceDialog){
       dialog.dismiss()
}

/** The close button handler the Java side builds: runs the function above as a suspend block. */
class ContactServiceDismissCoroutine(
    private val dialog: ContactServiceDialog,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend () -> Unit {
    override suspend fun invoke() = contactServiceDismiss(dialog)
}
