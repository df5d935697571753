/*
 * Database helper that passes its constructor arguments unchanged to the base helper and gives it
 * two migrations through getMigrations, Migration1 first and then Migration2.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class AppDatabaseHelper extends BaseDatabaseHelper {

    public Migration[] migrations = {
            new Migration1(),
            new Migration2()
    };

    public AppDatabaseHelper(Context context, String name, String extra, SQLiteDatabase.CursorFactory cursorFactory, int version) {
        super(context, name, extra, cursorFactory, version);
    }

    @Override
    protected Migration[] getMigrations() {
        return migrations;
    }
}
