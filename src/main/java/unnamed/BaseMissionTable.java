package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The database table of download missions: a subclass gives the table's SQL and how a mission maps
 * to a row and back; this class keeps the rows. The database opens on first use.
 */
public abstract class BaseMissionTable {
    public final String tableName = "missions";
    public final String tagColumn = "tag";
    public final String urlColumn = "url";
    public final String saveNameColumn = "save_name";
    public final String savePathColumn = "save_path";
    public final String completeColumn = "complete";
    public final String infoColumn = "info";
    public final String sizeColumn = "size";
    public final String statusColumn = "status";

    private final Context context;
    private SQLiteOpenHelper helper;

    public BaseMissionTable(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The CREATE TABLE statement. */
    public abstract String formTable();

    /** The mission of the cursor's current row. */
    public abstract DownloadMission fromCursor(Cursor cursor);

    /** The row of a mission. */
    public abstract ContentValues toContentValues(BindTarget mission);

    public final boolean intToBoolean(int value) {
        return value != 0;
    }

    public final int booleanToInt(boolean value) {
        return value ? 1 : 0;
    }

    private synchronized SQLiteDatabase db() {
        if (helper == null) {
            helper = new SQLiteOpenHelper(context, "download_missions.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL(formTable());
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    /** Writes the mission's row, replacing the row of the same tag. */
    public void saveMission(BindTarget mission) {
        db().insertWithOnConflict(tableName, null, toContentValues(mission), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deleteMission(BindTarget mission) {
        db().delete(tableName, tagColumn + " = ?", new String[]{mission.mission.getTag()});
    }

    /** Every stored mission, in the order they were stored. */
    public List<DownloadMission> readAllMissions() {
        List<DownloadMission> missions = new ArrayList<>();
        Cursor cursor = db().query(tableName, null, null, null, null, null, "rowid");
        try {
            while (cursor.moveToNext()) missions.add(fromCursor(cursor));
        } finally {
            cursor.close();
        }
        return missions;
    }
}
