package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * Version 1 of AppDatabaseHelper's schema: the saved-login "account" table, one row per user
 * (LoginAccountSaveCoroutine replaces the row on each login).
 */
public final class Migration1 implements Migration {
    @Override
    public void migrate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS account ("
                + "user_id TEXT PRIMARY KEY, "
                + "username TEXT, "
                + "phone TEXT, "
                + "pwd TEXT, "
                + "avatar_url TEXT, "
                + "last_login_time INTEGER, "
                + "has_pay_password INTEGER)");
    }
}
