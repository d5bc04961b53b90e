/*
 * Plays a whole-app script from one JUnit test. It starts MerchantServer and installs the calendar
 * provider, then builds DartHost. Each script line is handed to the channel, the activity or the
 * Firebase messaging service, and the main looper is left to settle. After that the code prints
 * only what is new since the previous line. Three values carry from line to line for this: shown
 * counts the Dart calls already printed, lastRow is the highest NotificationData id already
 * printed, and held keeps each service's last printed state. strings and toValue turn a line's
 * JSON into extras, push data or channel arguments.
 */
package za.co.gartetia.flapp

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.RemoteMessage
import com.iterable.iterableapi.IterableApi
import com.webengage.sdk.android.WebEngage
import merchantserver.MerchantServer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import za.co.gartetia.flapp.database.DatabaseHandler
import za.co.gartetia.flapp.firebase.MyFirebaseMessagingService
import java.io.File

/**
 * The app's start (see README): runs CustomApplication and MainActivity in Robolectric, then plays
 * the script named by -Dscript, one event a line, as the Dart side and the system would, and prints
 * every reply and every call that native code makes to Dart, the calendar and NotificationData rows
 * the event added, and what the Iterable, WebEngage and AppsFlyer stand-ins hold when the event changed
 * it. ${server} in a line is the merchant server stand-in's URL.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun run() {
        val server = MerchantServer()
        val url = server.start()
        // Installed before DartHost is built, because building it already takes MainActivity
        // through its setup, so the provider must be in place first.
        DartHost.CalendarProvider.install()
        val host = DartHost()
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        var shown = 0
        var lastRow = 0L
        // Each value is a lambda and not a string, so every call reads the singleton as it stands
        // at that moment.
        val services = mapOf(
            "iterable" to { IterableApi.getInstance().run { "key=$apiKey email=$email userId=$userId user=$userFields tokens=$deviceTokens events=$trackedEvents" } },
            "webengage" to { WebEngage.get().run { "registrationId=$registrationId pushes=$received" } },
            "appsflyer" to { AppsFlyerLib.getInstance().run { "devKey=$devKey events=$loggedEvents uninstallToken=$uninstallToken" } },
        )
        // The state before any event; the first event prints a service only if it changed that
        // state.
        val held = services.mapValues { it.value() }.toMutableMap()
        // ${server} is replaced before blank and # lines are dropped, and each kept line is echoed
        // with > before it runs.
        File(System.getProperty("script")).readLines().map { it.trim().replace("\${server}", url) }
            .filter { it.isNotEmpty() && !it.startsWith("#") }.forEach { line ->
                println("> $line")
                // Appending "" guarantees a second element. "call uuid" splits to [call, uuid,
                // ""], giving kind call and rest uuid. A bare "push" gives [push, ""], so rest is
                // empty.
                val (kind, rest) = (line.split(" ", limit = 2) + "").let { it[0] to it[1] }
                // Same split again on rest: "uuid" gives name uuid and json "", so the call below
                // passes null arguments; "name {...}" keeps everything after the first space as
                // json.
                val (name, json) = (rest.split(" ", limit = 2) + "").let { it[0] to it[1] }
                when (kind) {
                    "call" -> host.call(name, if (json.isEmpty()) null else toValue(JSONObject(json)))
                    "intent" -> host.controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(rest)))
                    "broadcast" -> host.activity.sendBroadcast(Intent(name).apply {
                        // Every JSON value goes in as a String extra, whatever its JSON type.
                        strings(json).forEach { (k, v) -> putExtra(k, v) }
                    })
                    "push" -> service.onMessageReceived(RemoteMessage(strings(rest)))
                    "token" -> service.onNewToken(rest)
                    "permission" -> {
                        // Any word other than granted counts as a denial.
                        val granted = rest == "granted"
                        val perms = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
                        // The grant is also recorded on the application's shadow, so later
                        // permission checks agree with the result delivered below; a denial
                        // revokes nothing granted earlier.
                        if (granted) shadowOf(host.activity.application).grantPermissions(*perms)
                        val code = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
                        // Both calendar permissions receive the same result code.
                        host.activity.onRequestPermissionsResult(1228, perms, intArrayOf(code, code))
                    }
                    "result" -> {
                        // Launching through the activity's own launcher makes Robolectric record
                        // an activity started for result, which the next steps answer.
                        host.activity.resultLauncher.launch(Intent("za.co.gartetia.flapp.PAYMENT"))
                        val data = Intent().apply {
                            if (json.isNotEmpty()) strings(json).forEach { (k, v) -> putExtra(k, v) }
                        }
                        // Takes the activity most recently started for result; its intent routes
                        // the result back to the launcher registered above.
                        val started = shadowOf(host.activity).nextStartedActivityForResult
                        // Any name other than ok gives RESULT_CANCELED. For example, 'result ok
                        // {"code":"1"}' returns RESULT_OK with the String extra code=1.
                        shadowOf(host.activity).receiveResult(started.intent, if (name == "ok") Activity.RESULT_OK else Activity.RESULT_CANCELED, data)
                    }
                    else -> println("unknown event: $kind")
                }
                // Settle before anything is read, so asynchronous replies and Dart calls from this
                // event are included.
                host.settle()
                host.replies.forEach { println("< reply: $it") }
                // Replies are cleared after printing, but callsToDart is never cleared, so the
                // shown count below skips the calls already printed.
                host.replies.clear()
                host.dart.callsToDart.drop(shown).forEach { println("< to Dart: $it") }
                // With 5 calls total and shown at 3, only the last two print; shown then becomes
                // 5.
                shown = host.dart.callsToDart.size
                DartHost.CalendarProvider.rows.forEach { println("< calendar: $it") }
                // The list is shared through the companion, so clearing it keeps each event's
                // output to rows that event inserted.
                DartHost.CalendarProvider.rows.clear()
                // Any failure opening or querying the database is swallowed, so the event simply
                // prints no database lines.
                runCatching {
                    // use closes the helper after the query, even when reading fails.
                    DatabaseHandler(host.activity).use { db ->
                        db.readableDatabase.rawQuery(
                            "SELECT id, title, body, pnav, deeplink, imagelink FROM NotificationData WHERE id > ? ORDER BY id", arrayOf(lastRow.toString()),
                        ).use { c ->
                            while (c.moveToNext()) {
                                // lastRow moves to the last printed id. If ids 1 to 3 have been
                                // printed, the next event queries id > 3 and sees only newer rows.
                                lastRow = c.getLong(0)
                                println("< database: title=${c.getString(1)} body=${c.getString(2)} pnav=${c.getString(3)} deeplink=${c.getString(4)} imagelink=${c.getString(5)}")
                            }
                        }
                    }
                }
                // put returns the previous state, so a service prints only when its state text
                // differs from the one last held.
                services.forEach { (name, state) -> state().let { if (held.put(name, it) != it) println("< $name: $it") } }
            }
        // Reached only if every event ran without throwing.
        server.shutdown()
    }

    /**
     * Every value becomes its JSON text through getString, so {"n":1} gives n mapped to "1".
     */
    private fun strings(json: String): Map<String, String> = JSONObject(json).let { o -> o.keys().asSequence().associateWith { o.getString(it) } }

    /**
     * Recursively turns org.json values into Kotlin maps and lists for MethodCall arguments. For
     * example, {"a":[1,null]} becomes a map of a to the list [1, null].
     */
    private fun toValue(v: Any?): Any? = when (v) {
        is JSONObject -> v.keys().asSequence().associateWith { toValue(v.get(it)) }
        is JSONArray -> (0 until v.length()).map { toValue(v.get(it)) }
        // JSONObject.NULL is org.json's null marker; mapping it to null keeps the marker object
        // out of the arguments.
        JSONObject.NULL -> null
        else -> v
    }
}
