package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * Version 2 of AppDatabaseHelper's schema: an index for reading accounts by most recent login.
 */
public final class Migration2 implements Migration {
    @Override
    public void migrate(SQLiteDatabase db) {
        db.execSQL("CREATE INDEX IF NOT EXISTS account_last_login ON account (last_login_time)");
    }
}
