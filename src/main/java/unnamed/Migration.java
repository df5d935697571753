package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * One schema step of a {@link BaseDatabaseHelper}: step i (0-based) brings the database from
 * version i to version i + 1.
 */
public interface Migration {
    void migrate(SQLiteDatabase db);
}
