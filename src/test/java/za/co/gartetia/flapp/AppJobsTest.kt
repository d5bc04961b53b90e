/*
 * Drives the app through a host that holds the activity, its controller and a recording Dart side.
 * host.call sends a channel method and keeps the reply in replies, host.dart.callsToDart keeps
 * each message pushed to Dart, and host.settle drains pending work. The tests cover SDK start-up,
 * each channel method and its reply, calendar rows with the permission flow, the routes deep links
 * take to Dart, payment results, push handling, the notification table's schema and trim, and the
 * JSON and binding helpers.
 */
package za.co.gartetia.flapp

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.iterable.iterableapi.IterableApi
import com.iterable.iterableapi.IterableDataRegion
import com.iterable.iterableapi.IterableFirebaseMessagingService
import com.webengage.sdk.android.WebEngage
import io.flutter.embedding.engine.FlutterEngineCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import za.co.gartetia.flapp.database.DatabaseHandler
import za.co.gartetia.flapp.firebase.MyFirebaseMessagingService
import za.co.gartetia.flapp.peachpayment.models.PaymentStatusResponse
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
class AppJobsTest {
    private val app: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun applicationAndActivityStartTheServices() {
        // These hold before any host exists, so application start-up alone has configured both
        // SDKs and cached the engine with running Dart.
        assertEquals("iterable-placeholder", IterableApi.getInstance().apiKey)
        assertTrue(FlutterEngineCache.getInstance().get("newLoginEngine")!!.dartExecutor.isExecutingDart)
        assertEquals("webengage-placeholder", WebEngage.get().config.webEngageKey)
        val token = FirebaseMessaging.getInstance().token.result
        // The key is saved before the host is built, and the activity then uses it in place of the
        // start-up key.
        app.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE).edit().putString("iterableKey", "saved-key").commit()
        val host = DartHost()
        // The Firebase token is forwarded to both push SDKs when the activity starts.
        assertEquals(token, WebEngage.get().registrationId)
        assertTrue(IterableApi.getInstance().deviceTokens.contains(token))
        val appsFlyer = AppsFlyerLib.getInstance()
        assertEquals("appsflyer-placeholder" to "skyway-app.example", appsFlyer.devKey to appsFlyer.resolveDeepLinkURLs.single())
        assertTrue(appsFlyer.started)
        assertEquals("saved-key", IterableApi.getInstance().apiKey)
        assertEquals(IterableDataRegion.EU, IterableApi.getInstance().config.dataRegion)
        // The query only proves the table and both columns exist, since rawQuery throws otherwise.
        DatabaseHandler(app).readableDatabase.rawQuery("SELECT isRead, notificationBody FROM NotificationData", null).close()
        // One receiver for the helper action is registered while the activity lives and removed
        // when it is destroyed.
        val receivers = { shadowOf(host.activity.application).registeredReceivers.count { it.intentFilter.hasAction("flutter.native/helper") } }
        assertEquals(1, receivers())
        host.controller.pause().stop().destroy()
        assertEquals(0, receivers())
    }

    @Test
    fun channelMethods() {
        val host = DartHost()
        val iterable = IterableApi.getInstance()
        host.call("sendTokenToNative", mapOf("token" to "t1"))
        assertEquals("t1", iterable.deviceTokens.last())
        host.call("sendIterableKey", mapOf("key" to "k1", "countryCode" to "Ng"))
        // The accepted key is saved. An unsupported country answers success without saving, and an
        // empty key answers an error, so "k1" remains.
        host.call("sendIterableKey", mapOf("key" to "k2", "countryCode" to "KE"))
        host.call("sendIterableKey", mapOf("key" to "", "countryCode" to "ZA"))
        assertEquals("k1", app.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE).getString("iterableKey", null))
        host.call("appsflyerCustomEvent", mapOf("eventName" to "purchase", "eventValues" to mapOf("price" to 5)))
        // Without eventValues the call answers BAD_ARGUMENTS and logs nothing, so the earlier
        // event stays last.
        host.call("appsflyerCustomEvent", mapOf("eventName" to "purchase"))
        assertEquals("purchase {price=5}", AppsFlyerLib.getInstance().loggedEvents.last())
        host.activity.cachedDeepLinkData = "{\"deep_link_value\":\"x\"}"
        host.call("AppsFlyerDeeplinkData")
        // The cached data is handed over once; the second call answers null, so the first read
        // clears it.
        host.call("AppsFlyerDeeplinkData")
        host.call("updateIterableUser", mapOf("firstName" to "Jane"))
        assertEquals("{\"firstName\":\"Jane\"}", iterable.userFields.toString())
        host.call("ItblEmail", mapOf("ItblEmail" to "jane@example.com"))
        assertEquals("jane@example.com", iterable.email)
        // Setting a user id clears the email set just before.
        host.call("ItblEmail", mapOf("UserID" to "u1"))
        assertEquals("u1" to null, iterable.userId to iterable.email)
        host.call("firebaseToken", mapOf("firebaseToken" to "f1"))
        assertEquals("f1" to "f1", WebEngage.get().registrationId to iterable.deviceTokens.last())
        host.call("ItblCustomEvent", mapOf("booked" to mapOf("nights" to 2)))
        assertEquals("booked {\"nights\":2}", iterable.trackedEvents.last())
        host.call("somethingElse")
        // appToken is checked apart from the other replies, since its text is not fixed.
        host.call("appToken")
        assertEquals(listOf(
            "sendIterableKey success Key saved and Iterable initialized",
            "sendIterableKey success Country KE is not supported — skipping Iterable init",
            "sendIterableKey error INVALID_ARGUMENTS Key or countryCode is empty",
            "appsflyerCustomEvent success true",
            "appsflyerCustomEvent error BAD_ARGUMENTS Expected {eventName: String, eventValues: Map}",
            "AppsFlyerDeeplinkData success {\"deep_link_value\":\"x\"}",
            "AppsFlyerDeeplinkData success null",
            "updateIterableUser success null",
            "somethingElse notImplemented",
        ), host.replies.dropLast(1))
        // The reply is hex ciphertext. Each two digits become one byte before decryption.
        val hex = host.replies.last().removePrefix("appToken success ")
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(ByteArray(16), "AES"), IvParameterSpec(ByteArray(16)))
        val plain = String(cipher.doFinal(hex.chunked(2).map { it.toInt(16).toByte() }.toByteArray()))
        // The plaintext is digits, a fixed marker, then '0' fill up to a multiple of 16
        // characters.
        assertTrue(plain, plain.matches(Regex("\\d+\\.FlappAndHashCode\\.0*")) && plain.length % 16 == 0)
    }

    @Test
    fun addToCalendarAfterThePermissionAnswerOrAtOnceWhenHeld() {
        DartHost.CalendarProvider.install()
        // Only read access is granted, so the call asks for permission with code 1228 and writes
        // nothing yet.
        shadowOf(app as android.app.Application).grantPermissions(Manifest.permission.READ_CALENDAR)
        val host = DartHost()
        val json = "{\"endCityName\":\"Lagos\",\"startCityName\":\"Cape Town\",\"departureAirportName\":\"CPT\",\"startDate\":\"25/12/2030\",\"startTime\":\"9:30\"}"
        host.call("AddToCalendar", mapOf("addtocalendar" to json))
        assertEquals(1228, shadowOf(host.activity).lastRequestedPermission.requestCode)
        assertTrue(DartHost.CalendarProvider.rows.isEmpty())
        val perms = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        shadowOf(host.activity.application).grantPermissions(*perms)
        // Answering with both grants runs the pending insert.
        host.activity.onRequestPermissionsResult(1228, perms, intArrayOf(0, 0))
        // The startDate and startTime fields give 25 December 2030 at 9:30 local time, since
        // Calendar months count from 0. The event lasts 3,600,000 ms, one hour, and the reminder
        // fires 240 minutes before.
        val start = java.util.Calendar.getInstance().apply { clear(); set(2030, 11, 25, 9, 30) }.timeInMillis
        val (event, reminder) = DartHost.CalendarProvider.rows
        listOf("title=Skyway", "eventLocation=Cape Town To Lagos", "dtstart=$start", "dtend=${start + 3600000}",
            "description=Your journey is booked. CPT Departure from Cape Town Arriving at").forEach { assertTrue(event, event.contains(it)) }
        assertTrue(reminder, reminder.startsWith("reminders") && reminder.contains("minutes=240") && reminder.contains("event_id=1"))
        // With the permission now held, the insert runs at once and adds an event and a reminder,
        // making 4 rows.
        host.call("AddToCalendar", mapOf("addtocalendar" to json))
        assertEquals(4, DartHost.CalendarProvider.rows.size)
    }

    @Test
    fun deepLinksReachDart() {
        val host = DartHost()
        val link = "https://flapp.onelink.me/abc?deep_link_value=hotel"
        host.activity.sendBroadcast(Intent("flutter.native/helper").putExtra("deep_link", link))
        host.settle()
        val calls = host.dart.callsToDart
        assertTrue(calls[calls.size - 2], calls[calls.size - 2].contains("deeplinkValue {\"clickEvent\":{\"link\":\"https://flapp.onelink.me/abc?deep_link_value\\u003dhotel\",\"deep_link_value\":\"hotel\"}}"))
        assertEquals("flutter.native/helper deeplinkValue {\"deep_link_value\":\"${link.replace("=", "\\u003d")}\"}", calls.last())
        // Colons in the query pairs are rewritten to '='. The result is persisted under the
        // Flutter key, sent to Dart, and set as the intent's data with the app's package.
        host.controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("flapp://open?pid:abc&af_xp:social")))
        val rewritten = "flapp://open?pid=abc&af_xp=social"
        assertEquals("flutter.native/helper AppsFlyerDeeplinkData {deep_link_value=$rewritten}", calls.last())
        assertEquals(rewritten, app.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).getString("flutter.persistent_deeplink", null))
        assertEquals(rewritten to app.packageName, host.activity.intent.dataString to host.activity.intent.`package`)
        // The defaultAction type inside the itbl extra becomes the deep link value.
        host.controller.newIntent(Intent().putExtra("itbl", "{\"defaultAction\":{\"type\":\"flapp://deals\"}}"))
        assertEquals("flutter.native/helper AppsFlyerDeeplinkData {deep_link_value=flapp://deals}", calls.last())
        val before = calls.size
        // An intent with no link sends nothing to Dart.
        host.controller.newIntent(Intent())
        host.settle()
        assertEquals(before, calls.size)
    }

    @Test
    fun activityResultsReachDart() {
        val host = DartHost()
        // Launches the payment screen, returns a result with the given extras, and gives the last
        // message to Dart without the channel prefix.
        fun answer(code: Int, vararg extras: Pair<String, String>): String {
            host.activity.resultLauncher.launch(Intent("za.co.gartetia.flapp.PAYMENT"))
            val started = shadowOf(host.activity).nextStartedActivityForResult
            shadowOf(host.activity).receiveResult(started.intent, code, Intent().apply { extras.forEach { putExtra(it.first, it.second) } })
            return host.dart.callsToDart.last().removePrefix("flutter.native/helper ")
        }
        // bookingFailedJson wins over a success extra in the same result.
        assertEquals("booking_failed_retry {}", answer(Activity.RESULT_OK, "bookingFailedJson" to "{}", "peachPaymentSuccess" to "s"))
        assertEquals("hotelBookingSuccessResp s", answer(Activity.RESULT_OK, "peachPaymentSuccess" to "s"))
        assertEquals("walletPaymentBackClick walletPaymentBackClick", answer(Activity.RESULT_OK, "walletPaymentBackClick" to ""))
        assertEquals("walletPaymentSuccess w", answer(Activity.RESULT_OK, "tswalletpeachPaymentSuccess" to "w"))
        // A cancelled result is reported as a back click with no extras needed.
        assertEquals("peachPaymentBackClick peachPaymentBackClick", answer(Activity.RESULT_CANCELED))
    }

    @Test
    fun pushMessagesAndNewTokens() {
        val host = DartHost()
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        val messageData = "{\"title\":\"Sale\",\"message\":\"Half off\",\"expandableDetails\":{\"image\":\"img.png\"},\"cta\":{\"actionLink\":\"flapp://sale\"}," +
            "\"custom\":[{\"key\":\"pnav\",\"value\":\"deals\"},{\"key\":\"Category\",\"value\":\"hotels\"}]}"
        val webengage = mapOf("source" to "webengage", "message_data" to messageData)
        service.onMessageReceived(RemoteMessage(webengage))
        assertEquals(webengage, WebEngage.get().received.last())
        DatabaseHandler(app).readableDatabase.rawQuery("SELECT title, body, imagelink, deeplink, pnav, notificationBody, isRead FROM NotificationData", null).use {
            assertTrue(it.moveToLast())
            // The custom pair pnav = deals and Category = hotels is stored as "deals=hotels". The
            // raw payload is kept, and isRead starts at "0".
            assertEquals(listOf("Sale", "Half off", "img.png", "flapp://sale", "deals=hotels", messageData, "0"), (0..6).map(it::getString))
        }
        val itbl = RemoteMessage(mapOf("itbl" to "{\"defaultAction\":{\"type\":\"trips\"}}", "campaignId" to "12", "messageId" to "34"))
        service.onMessageReceived(itbl)
        host.settle()
        assertTrue(IterableFirebaseMessagingService.handledMessages.contains(itbl))
        // The pushOpen event carries the campaign id and message id followed by an empty field.
        assertEquals("pushOpen 12 34 ", IterableApi.getInstance().trackedEvents.last())
        assertEquals("flutter.native/helper deeplinkValue {\"deep_link_value\":\"trips\"}", host.dart.callsToDart.last())
        service.onNewToken("tok9")
        // A new token reaches all three SDKs, and Iterable's email is set as well.
        assertEquals(listOf("tok9", "tok9", "tok9", "push.user@example.com"), listOf(WebEngage.get().registrationId,
            IterableApi.getInstance().deviceTokens.last(), AppsFlyerLib.getInstance().uninstallToken, IterableApi.getInstance().email))
    }

    @Test
    fun notificationTableSchemaAndTrim() {
        val handler = DatabaseHandler(app)
        fun columns() = handler.readableDatabase.rawQuery("SELECT * FROM NotificationData", null).use { it.columnCount }
        // A fresh database has 7 columns. createTableIfnotExist adds the two extra columns, giving
        // 9.
        assertEquals(7, columns())
        handler.createTableIfnotExist()
        assertEquals(9, columns())
        // After 12 inserts only the newest 10 remain, t2 through t11.
        repeat(12) { handler.addNotification("t$it", "b", "", "", "", "d", "{}") }
        handler.readableDatabase.rawQuery("SELECT title FROM NotificationData", null).use {
            assertEquals((2..11).map { "t$it" }, generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList())
        }
        // An in-memory database upgraded from 1 to 2 gains the same two columns.
        val old = android.database.sqlite.SQLiteDatabase.create(null)
        handler.onCreate(old)
        handler.onUpgrade(old, 1, 2)
        assertEquals(9, old.rawQuery("SELECT * FROM NotificationData", null).use { it.columnCount })
    }

    @Test
    fun utilities() {
        assertEquals(listOf("a", "b"), JsonConvertUtil.fromJson<String>("[\"a\",\"b\"]"))
        assertEquals("[\"a\",\"b\"]", JsonConvertUtil.toJson(listOf("a", "b")))
        // Malformed input gives an empty list from fromJson and null from fromJsonT.
        assertTrue(JsonConvertUtil.fromJson<String>("not json").isEmpty())
        val status = JsonConvertUtil.toJson(PaymentStatusResponse().setId("p1").setPaymentBrand("VISA"))
        assertEquals("p1", JsonConvertUtil.fromJsonT<PaymentStatusResponse>(status)!!.id)
        assertNull(JsonConvertUtil.fromJsonT<PaymentStatusResponse>("{"))
        val mapper = DataBinderMapperImpl()
        assertNull(mapper.getDataBinder(null, android.view.View(app), 1))
        // An unknown layout tag maps to 0, and BR id 0 is "_all". Layout id 1 has no binder, so
        // null comes back.
        assertEquals(0 to "_all", mapper.getLayoutId("layout/x") to mapper.convertBrIdToString(0))
        assertEquals(1, mapper.collectDependencies().size)
        val host = DartHost()
        // The dialog cannot be cancelled and has a single OK button.
        host.activity.showAlertDialog("Oops")
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Oops", shadowOf(dialog).message)
        assertFalse(shadowOf(dialog).isCancelable)
        assertEquals("OK", dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).text)
    }
}
