package unnamed

import com.fenrelor.wzgame.widget.dialog.ContactServiceDialog

fun contactServiceDismiss(dialog: ContactServiceDialog){
       dialog.dismiss()
}
