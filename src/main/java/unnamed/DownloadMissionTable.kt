/*
 * Maps download missions to and from rows of a SQLite table that adds an ext text column to the
 * base mission columns. formTable gives the create statement, toContentValues turns a bound
 * mission into a row, and fromCursor rebuilds a mission from a row, always wrapping it in a
 * CustomMission with the stored ext value.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.database.Cursor

class DownloadMissionTable(context: Context) : BaseMissionTable(context) {
    @JvmField
    val extColumnName = "ext"
    /**
     * The tag column is the primary key, so each tag maps to at most one row.
     */
    override fun formTable(): String {
        return """
            CREATE TABLE $tableName (
                $tagColumn TEXT PRIMARY KEY NOT NULL,
                $urlColumn TEXT NOT NULL,
                $saveNameColumn TEXT,
                $savePathColumn TEXT,
                $completeColumn INTEGER,
                $infoColumn TEXT,
                $sizeColumn TEXT,
                $statusColumn INTEGER,
                $extColumnName TEXT)
            """
    }

    override fun fromCursor(cursor: Cursor): DownloadMission {
        val tag = cursor.getString(cursor.getColumnIndexOrThrow(tagColumn))
        val url = cursor.getString(cursor.getColumnIndexOrThrow(urlColumn))
        val saveName = cursor.getString(cursor.getColumnIndexOrThrow(saveNameColumn))
        val savePath = cursor.getString(cursor.getColumnIndexOrThrow(savePathColumn))
        val isComplete: Int = cursor.getInt(cursor.getColumnIndexOrThrow(completeColumn))
        // The size is read but its value is dropped, so a rebuilt mission carries no size.
        cursor.getLong(cursor.getColumnIndexOrThrow(sizeColumn))
        val downloadMission: DownloadMission = DownloadMission(url, saveName, savePath, intToBoolean(isComplete), tag)
        return CustomMission(cursor.getString(cursor.getColumnIndexOrThrow(extColumnName)), downloadMission)
    }

    override fun toContentValues(mission: BindTarget): ContentValues {
        val downloadMission: DownloadMission = mission.mission
        val contentValues: ContentValues = ContentValues()
        contentValues.put(tagColumn, downloadMission.tag)
        contentValues.put(urlColumn, downloadMission.url)
        contentValues.put(saveNameColumn, downloadMission.saveName)
        contentValues.put(savePathColumn, downloadMission.savePath)
        // Completion is stored as an int from whether the mission's exists flag is true, so a null
        // flag counts as false.
        contentValues.put(completeColumn, booleanToInt(downloadMission.exists == true))
        contentValues.put(sizeColumn, mission.size)
        if (downloadMission is CustomMission) {
            contentValues.put(extColumnName, (downloadMission as CustomMission).ext)
        }

        return contentValues
    }
}
