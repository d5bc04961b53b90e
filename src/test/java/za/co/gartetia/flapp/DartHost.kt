/*
 * Builds MainActivity once per instance and exposes both the activity and its controller, so
 * callers can deliver new intents, recreate the activity or reach its engine. Channel calls go
 * through the engine's dartExecutor on the flutter.native/helper channel. Each outcome is written
 * as one line of text into replies, and calls from native code are read from the executor's
 * callsToDart. settle pumps the main looper until neither of those two counts moves.
 * CalendarProvider keeps its rows in a companion list, and it must be installed before the
 * activity is built.
 */
package za.co.gartetia.flapp

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Looper
import android.provider.CalendarContract
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Plays the host's part around the app, as Android and the Flutter engine would: launches
 * MainActivity from the launcher intent, calls channel methods as Dart does and keeps every reply
 * and every call that native code makes to Dart.
 */
class DartHost {
    /**
     * setup() takes the activity through create, start, post-create and resume, so the engine
     * exists once the constructor returns.
     */
    val controller: ActivityController<MainActivity> = Robolectric.buildActivity(
        MainActivity::class.java,
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName("za.co.gartetia.flapp", MainActivity::class.java.name),
    ).setup()
    /**
     * A getter, not a stored value, so after controller.recreate() it returns the new instance.
     */
    val activity: MainActivity get() = controller.get()
    /**
     * Throws if the current activity has no engine; it is re-read on every access, so it follows a
     * recreated activity.
     */
    val dart get() = activity.flutterEngine!!.dartExecutor
    /**
     * Callers clear this list themselves; nothing here ever removes entries.
     */
    val replies = mutableListOf<String>()

    fun call(method: String, arguments: Any? = null) {
        // Outcomes read as "uuid success <value>", "name error CODE message" or "name
        // notImplemented"; errorDetails is dropped.
        dart.callFromDart("flutter.native/helper", MethodCall(method, arguments), object : MethodChannel.Result {
            override fun success(result: Any?) { replies.add("$method success $result") }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { replies.add("$method error $errorCode $errorMessage") }
            override fun notImplemented() { replies.add("$method notImplemented") }
        })
        // Settling here lets replies that arrive later from background work still land before the
        // call returns.
        settle()
    }

    /** Runs the main looper until the app's background work has gone quiet for a while. */
    fun settle(quietMillis: Long = 600, maxMillis: Long = 10_000) {
        val start = System.currentTimeMillis()
        // -1 can never equal a count, so the first pass always counts as a change and starts the
        // quiet timer.
        var last = -1
        var lastChange = start
        while (System.currentTimeMillis() - start < maxMillis) {
            // Runs every task due on the main looper; work on other threads runs in real time,
            // which is why the loop sleeps.
            shadowOf(Looper.getMainLooper()).idle()
            // Only replies and Dart calls are watched; database or calendar writes alone never
            // extend the wait.
            val now = replies.size + dart.callsToDart.size
            if (now != last) { last = now; lastChange = System.currentTimeMillis() }
            // With the defaults, a reply arriving at 300 ms restarts the timer, so the method
            // returns at about 900 ms. If counts keep changing, it gives up silently at 10 s.
            if (System.currentTimeMillis() - lastChange >= quietMillis) return
            Thread.sleep(20)
        }
    }

    /** The system's calendar provider: it keeps the rows the app inserts. */
    class CalendarProvider : ContentProvider() {
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // The row's text is the URI's last segment and then the values, such as "events {…}"
            // for an insert into the events table.
            rows.add(uri.lastPathSegment + " " + values)
            // The returned id is the row's position in the list, so ids start at 1 again after the
            // list is cleared.
            return ContentUris.withAppendedId(uri, rows.size.toLong())
        }
        /**
         * Every query answers with no cursor, so lookups by the app find nothing.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0

        companion object {
            /**
             * Kept in the companion so it outlives any one provider instance; it is emptied only
             * by callers.
             */
            val rows = mutableListOf<String>()
            /**
             * Registers under CalendarContract.AUTHORITY, so resolver calls to calendar URIs reach
             * this provider.
             */
            fun install() = Robolectric.setupContentProvider(CalendarProvider::class.java, CalendarContract.AUTHORITY)
        }
    }
}
