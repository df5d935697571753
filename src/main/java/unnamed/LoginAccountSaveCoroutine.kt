/*
 * Stores the account of the user who just logged in. If there is a phone number, the presenter
 * saves it as the last account, and then the account row is written to a local SQLite table. The
 * callable class runs this directly on invoke and returns Unit without suspending. The write stops
 * with a warning when there is no app context or no storage permission, and any exception from the
 * database work is only printed.
 */
package unnamed

import android.Manifest
import android.content.ContentValues
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.fenrelor.wzgame.app.App
import com.fenrelor.wzgame.client.mine.mvp.LoginSuccessConsumer
import com.fenrelor.wzgame.client.model.AuthInfo
import java.util.Date
import kotlin.coroutines.Continuation

fun loginAccountSave(presenter: LoginAccountPresenter,authInfo: AuthInfo){
        val phone = authInfo.phone
        if (phone != null) {
            presenter.saveLastAccount(phone)
        }
        saveTModel(authInfo)
}

/**
 * The block the login success consumer launches: saves the account of the user who just logged in.
 */
class LoginAccountSaveCoroutine(
    private val consumer: LoginSuccessConsumer,
    private val authInfo: AuthInfo,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : (Continuation<in Unit>) -> Any? {
    override fun invoke(continuation: Continuation<in Unit>): Any? {
        loginAccountSave(consumer.presenter, authInfo)
        return Unit
    }
}

/**
 * [登录页面]
 * 保存账号
 */

 private fun saveTModel(model: AuthInfo) {//保存信息
     val context = App.getAppContext()
     if (context == null)
     {
         Logger.warn("T_SDK", "context null")
         return
     }
     val tModel = model
     if(tModel==null)
     {
         Logger.warn("T_SDK", "tModel null")
         return
     }
     if (ContextCompat.checkSelfPermission(
             context,
             Manifest.permission.WRITE_EXTERNAL_STORAGE
         ) != PackageManager.PERMISSION_GRANTED
     )//检测存储权限
     {
         Logger.warn("T_SDK", "no storage permission")
         return
     }
     try {
         val dbHelper = AppDatabaseHelper(
             context, AppEnvironment.cache.dbName,
             AppEnvironment.cache.dbPath, null, 1
         )
         val db = dbHelper.openDatabase()
         // A read-only handle gets only an error log, so the row is skipped, but the handle is
         // still closed below.
         if(db.isReadOnly)
         {
             Logger.error("T_SDK", "db read only")
         } else {
             // The transaction commits only if setTransactionSuccessful is reached, and
             // endTransaction in finally rolls back when any put or replace throws.
             db.beginTransactionNonExclusive()
             try {
                 val values = ContentValues(8)
                 values.put("user_id", tModel.userID)
                 values.put("username", tModel.userName)
                 values.put("phone", tModel.phone)
                 values.put("pwd", tModel.pwd)
                 values.put("avatar_url", tModel.avatarURL)
                 values.put("last_login_time", Date().time)
                 values.put("has_pay_password", tModel.hasPayPassword)
                 // replace inserts the row, or on a unique-key conflict deletes the old row and
                 // inserts this one.
                 db.replace("account", null, values)
                 db.setTransactionSuccessful()
             }
             finally {
                 db.endTransaction()
             }
         }
         db.close()
     } catch (e: Exception) {
         e.printStackTrace()
     }

}
