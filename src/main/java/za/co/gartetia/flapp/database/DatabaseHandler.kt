/*
 * Stores received push notifications in a local SQLite table, NotificationData, capped at ten
 * rows. The messaging service builds a DatabaseHandler and calls addNotification, which counts
 * rows through getNotificationsCount, deletes the row the cursor returns first once the cap is
 * reached, then inserts the new row marked unread. onCreate and onUpgrade are the SQLiteOpenHelper
 * hooks, while createTableIfnotExist runs the create and both column additions by hand.
 */
package za.co.gartetia.flapp.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class DatabaseHandler(context: Context?) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
    /**
     * Reads every row only to take the cursor's count; any exception gives 0, so the cap check in
     * addNotification then sees an empty table.
     */
    private fun getNotificationsCount(): Int {
        try {
            val database: SQLiteDatabase = this.readableDatabase
            val selectQuery = "SELECT  * FROM NotificationData"
            val cursor: Cursor = database.rawQuery(selectQuery, null)
            val count = cursor.count
            cursor.close()
            return count
        } catch (e: Exception) {
            e.message
        }
        return 0
    }

    fun addNotification(title: String, body: String, imageLink: String, deepLink: String, pNav: String, date: String, notificationBody: String) {
        val database: SQLiteDatabase = this.writableDatabase
        // Only an exact match triggers the delete: with 10 rows stored, one is removed and the
        // insert brings the count back to 10.
        if (getNotificationsCount() == NOTIFICATION_COUNT_LIMIT) {
            // Delete the first row
            val query = "SELECT * FROM NotificationData"
            val cursor = database.rawQuery(query, null)
            if (cursor.moveToFirst()) {
                // Column 0 of SELECT * is id in both table layouts, and it is passed back to the
                // delete as a string argument.
                val firstRowId = cursor.getString(0).toInt()
                database.delete("NotificationData", "id = ?", arrayOf(firstRowId.toString()))
            }
            cursor.close()
        }
        try {
            val values = ContentValues()
            values.put(KEY_TITLE, title)
            values.put(KEY_BODY, body)
            values.put(KEY_IMAGE_LINK, imageLink)
            values.put(KEY_DEEP_LINK, deepLink)
            values.put(KEY_PNAV, pNav)
            values.put(KEY_DATE, date)
            values.put(KEY_NOTIFICATIONBODY, notificationBody)
            // New rows start unread (0), whereas rows that existed before an ALTER TABLE get
            // isRead 1 from the column default.
            values.put(KEY_ISREAD, 0)
            // insertOrThrow throws on failure, and the catch discards the exception, so the caller
            // gets no signal and close is not reached.
            database.insertOrThrow("NotificationData", null, values)
            database.close()
        } catch (e: Exception) {
            e.message
        }
    }

    fun createTableIfnotExist() {
        try {
            val db = this.writableDatabase
            // Declares all nine columns; the two ALTER statements run in the same try, so an
            // exception from the first skips the second and the close.
            db.execSQL("CREATE TABLE IF NOT EXISTS NotificationData(id INTEGER PRIMARY KEY,title TEXT,body TEXT,imagelink TEXT,deeplink TEXT,pnav TEXT,date TEXT,notificationBody TEXT,isRead INTEGER)")
            val alterTableColumn = ("ALTER TABLE NotificationData ADD COLUMN isRead INTEGER DEFAULT 1")
            val alterTableNotificationBody = ("ALTER TABLE NotificationData ADD COLUMN notificationBody TEXT DEFAULT ''")
            db.execSQL(alterTableColumn)
            db.execSQL(alterTableNotificationBody)
            db.close()
        } catch (e: Exception) {
            e.message
        }
    }

    override fun onCreate(db: SQLiteDatabase) {
        // This layout has seven columns; notificationBody and isRead are added by onUpgrade or
        // createTableIfnotExist.
        val CREATE_TABLE = ("CREATE TABLE " + TABLE_NOTIFICATION_DATA + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_TITLE + " TEXT,"
                + KEY_BODY + " TEXT," + KEY_IMAGE_LINK + " TEXT,"
                + KEY_DEEP_LINK + " TEXT," + KEY_PNAV + " TEXT,"
                + KEY_DATE + " TEXT" + ")")
        db.execSQL(CREATE_TABLE)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Any version increase runs both ALTER statements, adding notificationBody with an empty
        // default and isRead with default 1.
        if (newVersion > oldVersion) {
            val alterTableNotificationBody = ("ALTER TABLE NotificationData ADD COLUMN notificationBody TEXT DEFAULT ''")
            val alterTableColumn = ("ALTER TABLE NotificationData ADD COLUMN isRead INTEGER DEFAULT 1")
            db.execSQL(alterTableNotificationBody)
            db.execSQL(alterTableColumn)
        }
    }

    companion object {
        // Database Version
        const val DATABASE_VERSION = 2

        // Database Name
        const val DATABASE_NAME = "travelerStart.db"

        // Table names
        const val TABLE_NOTIFICATION_DATA = "NotificationData"

        // Notifications Table Columns names
        const val KEY_ID = "id"
        const val KEY_TITLE = "title"
        const val KEY_BODY = "body"
        const val KEY_IMAGE_LINK = "imagelink"
        const val KEY_DEEP_LINK = "deeplink"
        const val KEY_PNAV = "pnav"
        const val KEY_DATE = "date"
        const val KEY_NOTIFICATIONBODY = "notificationBody"

        // Notifications Table Columns names
        const val KEY_ISREAD = "isRead"

        //notification limit
        const val NOTIFICATION_COUNT_LIMIT = 10
    }
}
