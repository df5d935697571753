package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

/**
 * Opens a database file named name inside the directory dir (the app's private database
 * directory when dir is null) and brings its schema to version by running the subclass's
 * migrations in order.
 */
public abstract class BaseDatabaseHelper extends SQLiteOpenHelper {

    public BaseDatabaseHelper(Context context, String name, String dir, SQLiteDatabase.CursorFactory cursorFactory, int version) {
        super(context, dbFile(name, dir), cursorFactory, version);
        this.version = version;
    }

    /** The schema version this helper opens the database at. */
    private final int version;

    private static String dbFile(String name, String dir) {
        if (dir == null) {
            return name;
        }
        File directory = new File(dir);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return new File(directory, name).getAbsolutePath();
    }

    /** Schema steps; step i brings the database from version i to i + 1. */
    protected abstract Migration[] getMigrations();

    public SQLiteDatabase openDatabase() {
        return getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        migrate(db, 0, version);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        migrate(db, oldVersion, newVersion);
    }

    private void migrate(SQLiteDatabase db, int from, int to) {
        Migration[] migrations = getMigrations();
        for (int i = from; i < to && i < migrations.length; i++) {
            migrations[i].migrate(db);
        }
    }
}
