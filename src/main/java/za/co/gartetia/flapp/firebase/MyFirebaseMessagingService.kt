/*
 * Receives Firebase push messages and routes them by sender. WebEngage messages that carry
 * message_data are parsed and saved through DatabaseHandler, then handed to the WebEngage SDK;
 * messages with an itbl key go to the Iterable SDK, get a push open tracked, and have a link value
 * extracted and broadcast on the flutter.native/helper action. Other messages are only logged.
 * onNewToken forwards each new token to WebEngage, Iterable and AppsFlyer.
 */
package za.co.gartetia.flapp.firebase

import android.content.Intent
import android.util.Log
import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.iterable.iterableapi.IterableApi
import com.iterable.iterableapi.IterableFirebaseMessagingService
import com.webengage.sdk.android.WebEngage
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject
import za.co.gartetia.flapp.database.DatabaseHandler

class MyFirebaseMessagingService : FirebaseMessagingService() {

    private val CHANNEL = "flutter.native/helper"

    /**
     * Both ids must be present and parse as integers; a missing id skips tracking silently, a
     * non-numeric one is logged rather than thrown.
     */
    private fun manuallyTrackIterablePushOpen(remoteMessage: RemoteMessage) {
        val campaignId = remoteMessage.data["campaignId"]
        val messageId = remoteMessage.data["messageId"]
        val trackParams = remoteMessage.data["trackParams"] ?: ""

        if (campaignId != null && messageId != null) {
            try {
                val campaignIdInt = campaignId.toInt()
                val messageIdInt = messageId.toInt()
                IterableApi.getInstance().trackPushOpen(campaignIdInt, messageIdInt, trackParams)
                Log.d("Iterable", "Manually tracked push open for Campaign ID: $campaignIdInt")
            } catch (e: NumberFormatException) {
                Log.e("Iterable", "Error parsing campaignId or messageId to Int: $campaignId or $messageId", e)
            }
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Handle the received message here
        super.onMessageReceived(remoteMessage)
        Log.d("Webengage","Message received")

        val data = remoteMessage.data
        // This branch always returns, so a WebEngage message never reaches the Iterable branch
        // even if it also has itbl.
        if (data.containsKey("source") && "webengage" == data["source"]) {
            if (data.containsKey("message_data")) {
                // The timestamp uses the device locale with day-month-year and 24-hour time, and
                // is stored as text.
                val dateFormat: DateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault())
                val date = Date()
                val date_and_time: String = dateFormat.format(date)
                val db = DatabaseHandler(this)
                // The raw JSON text is kept whole as notificationBody next to the extracted
                // fields.
                val messageData = data["message_data"].toString()
                val resJsonObject = JSONObject(data["message_data"].toString())
                Log.i("MyFirebaseMessagingService","---------DEV--FIREBASE--TOKEN--->>>>$resJsonObject")

                // Each optional field falls back to an empty string when absent or JSON null, so
                // the insert always gets non-null strings.
                val expandableDetails = if (!resJsonObject.isNull("expandableDetails")) resJsonObject.getJSONObject("expandableDetails") else null
                val imageLink = if (expandableDetails != null && !expandableDetails.isNull("image")) expandableDetails.getString("image") else ""

                val cta = if (!resJsonObject.isNull("cta")) resJsonObject.getJSONObject("cta") else null
                val deepLink = if (cta != null && !cta.isNull("actionLink")) cta.getString("actionLink") else ""

                val title = if (!resJsonObject.isNull("title")) resJsonObject.getString("title") else ""
                val body = if (!resJsonObject.isNull("message")) resJsonObject.getString("message") else ""
                var pnav = ""
                var category = ""

                if (!resJsonObject.isNull("custom")) {
                    val jsonArray = resJsonObject.getJSONArray("custom")
                    for (i in 0 until jsonArray.length()) {
                        val jsonObj = jsonArray.get(i) as JSONObject
                        // Keys match case-insensitively and a repeated key keeps its last value;
                        // each array entry must be a JSON object or the cast throws.
                        if (!jsonObj.isNull("key") && jsonObj.getString("key").lowercase(Locale.getDefault()) == "pnav") {
                            pnav = jsonObj.getString("value")
                        } else if (!jsonObj.isNull("key") && jsonObj.getString("key").lowercase(Locale.getDefault()) == "category") {
                            category = jsonObj.getString("value")
                        }
                    }
                }
                // Joined as pnav=category when either exists: pnav "home" with no category gives
                // "home=", and neither gives "".
                val combinedValue = if (pnav.isNotEmpty() || category.isNotEmpty()) "$pnav=$category" else ""

                db.addNotification(title, body, imageLink, deepLink, combinedValue, date_and_time, messageData)
            }
            WebEngage.get().receive(data)
            return
        }

        if (data.containsKey("itbl")) {
            IterableFirebaseMessagingService.handleMessageReceived(this, remoteMessage)
            manuallyTrackIterablePushOpen(remoteMessage)

            val itblData = data["itbl"].toString()
            Log.d("DeepLinkHandler", "Raw itblData: $itblData")

            if (itblData.isEmpty()) {
                return
            }

            try {
                // Turns map-style text into JSON by swapping every equals sign for a colon, so
                // {defaultAction={type=x}} becomes {defaultAction:{type:x}}; equals signs inside
                // values are swapped too.
                val fixedJsonString = itblData.replace("=", ":")
                val json = JSONObject(fixedJsonString)
                val defaultAction = json.optJSONObject("defaultAction")
                // The action's type field is what gets sent as the link; it is null when
                // defaultAction is absent, and null is still broadcast.
                val deepLink = defaultAction?.optString("type")

                Log.d("DeepLinkHandler", "Extracted Deep Link: $deepLink")

                Log.d("FCM", "Deep link sent to Flutter: $deepLink")
                sendDeepLinkToFlutter(deepLink)
            } catch (e: Exception) {
                Log.e("DeepLinkHandler", "Error parsing deep link JSON", e)
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.i("MyFirebaseMessagingService", "---------FIREBASE TOKEN----MyFirebaseMessagingService>>>>$token")
        IterableFirebaseMessagingService.handleTokenRefresh()
        WebEngage.get().setRegistrationID(token)
        IterableApi.getInstance().registerDeviceToken(token)
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
        IterableApi.getInstance().setEmail("push.user@example.com")

    }

    /**
     * Sends an implicit broadcast with the link in the deep_link extra, which reaches receivers
     * registered for this action string.
     */
    fun sendDeepLinkToFlutter(deepLink: String?) {
        val intent = Intent("flutter.native/helper")
        intent.putExtra("deep_link", deepLink)
        sendBroadcast(intent) // Use sendBroadcast() to send the Intent
        Log.d("FCM11", "Deep link sent to Flutter: $deepLink")
    }
}
