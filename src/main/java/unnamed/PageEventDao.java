/*
 * Stores page events in a local SQLite table and reads them back in batches: savePages writes a
 * list in one transaction, loadPages returns up to 200 events at or before a timestamp ordered by
 * time, and deletePagesBefore removes every event at or before a timestamp. Each method opens the
 * database from the shared helper and closes it before returning, so no connection stays open
 * between calls. Errors are printed and turned into false or null results rather than thrown.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import com.fenrelor.wzgame.app.dc.entity.EventPageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面事件操作类
 */
@SuppressWarnings({"TryFinallyCanBeTryWithResources", "CharsetObjectCanBeUsed"})
public class PageEventDao {

    // Reads SimpleCacheHelper.appContext once, when the DAO is created.
    public final EventDbHelper dbHelper = new EventDbHelper(SimpleCacheHelper.appContext);

    /**
     * 保存页面事件列表
     *
     * @param pageEventList 页面事件列表
     * @return 成功、失败
     */
    public boolean savePages(List<EventPageInfo> pageEventList) {
        boolean result = false;
        // A null or empty list returns false without opening the database.
        if (pageEventList != null && !pageEventList.isEmpty()) {
            SQLiteDatabase db = null;
            try {
                db = dbHelper.getWritableDatabase();
                long rowId = -1L;
                try {
                    db.beginTransaction();
                    for (EventPageInfo pageInfo : pageEventList) {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("event", pageInfo.getEvent());
                        contentValues.put("pageId", pageInfo.getPageId());
                        contentValues.put("pageUuid", pageInfo.getUuid());
                        contentValues.put("pageExt", pageInfo.getPageExt());
                        contentValues.put("clientTimestamp", Long.valueOf(pageInfo.getClientTimestamp()));
                        contentValues.put("duration", pageInfo.getDuration());
                        // replace overwrites any row with the same clientTimestamp, the primary
                        // key, so two events with the same timestamp keep only the later one.
                        rowId = db.replace("page_table", null, contentValues);
                    }
                    db.setTransactionSuccessful();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Resetting to -1 makes a failed batch report false; rows written before the
                    // failure are rolled back because the transaction was not marked successful.
                    rowId = -1L;
                } finally {
                    // endTransaction commits only when setTransactionSuccessful was reached, and
                    // rolls back otherwise.
                    db.endTransaction();
                }
                // 最后一条写入成功则保存成功
                if (rowId != -1L) {
                    result = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null) {
                    db.close();
                }
            }
        }
        return result;
    }

    /**
     * 读取事件列表
     *
     * @param endTimestamp 截止时间戳
     * @return 事件列表
     */
    public List<EventPageInfo> loadPages(long endTimestamp) {
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getReadableDatabase();
            Cursor cursor = null;
            List<EventPageInfo> pageList = null;
            try {
                // The order by and limit clauses ride inside the selection string while the
                // orderBy and limit arguments stay null, so the statement ends in WHERE
                // clientTimestamp <= ? order by clientTimestamp limit 200.
                cursor = db.query(
                        "page_table",
                        null,
                        "clientTimestamp <= ? order by clientTimestamp limit 200",
                        new String[]{"" + endTimestamp},
                        null,
                        null,
                        null
                );
                if (cursor != null) {
                    // A cursor with no rows yields an empty list, while a query failure yields
                    // null, so callers must handle both.
                    pageList = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        String event = cursor.getString(cursor.getColumnIndex("event"));
                        String pageId = cursor.getString(cursor.getColumnIndex("pageId"));
                        String pageUUID = cursor.getString(cursor.getColumnIndex("pageUuid"));
                        String pageExt = cursor.getString(cursor.getColumnIndex("pageExt"));
                        long clientTimestamp = cursor.getLong(cursor.getColumnIndex("clientTimestamp"));
                        long duration = cursor.getLong(cursor.getColumnIndex("duration"));
                        // The constructor takes the timestamp before the duration and pageExt
                        // last, unlike the column order.
                        EventPageInfo pageInfo = new EventPageInfo(event, pageId, pageUUID,
                                clientTimestamp, Long.valueOf(duration), pageExt);
                        pageList.add(pageInfo);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                pageList = null;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            // Returning here still runs the outer finally, which closes the database.
            return pageList;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
        // Reached only when opening the database throws.
        return null;
    }

    /**
     * 删除某时间点前的页面事件
     *
     * @param endTimestamp 截止时间
     */
    public void deletePagesBefore(long endTimestamp) {
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            // Uses the same <= bound as loadPages, but with no 200-row limit.
            db.delete("page_table",
                    "clientTimestamp <= ?",
                    new String[]{"" + endTimestamp}
            );
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    private class EventDbHelper extends SQLiteOpenHelper {

        public EventDbHelper(@Nullable Context context) {
            // Opens the database named dc_event_db at schema version 2.
            super(context, "dc_event_db", null, 2);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // clientTimestamp is the primary key, so timestamps are unique across rows.
            db.execSQL("CREATE TABLE page_table (clientTimestamp LONG PRIMARY KEY, event VARCHAR NOT NULL, pageId VARCHAR NOT NULL, pageUuid VARCHAR NOT NULL, pageExt VARCHAR, duration LONG);");
        }

        /**
         * onUpgrade does nothing, so an existing table is kept as is when the version rises.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }
    }

}
