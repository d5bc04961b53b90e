/*
 * Hosts the Flutter UI and serves one method channel that links Dart to native analytics, push
 * messaging, card payment, deep links and the device calendar. Deep links come from the launch or
 * new intent (handleIntent), from a local broadcast with a "deep_link" extra, and from the
 * AppsFlyer listener. Each is pushed to Dart, and the broadcast and listener paths also cache it
 * in cachedDeepLinkData until Dart reads it. A "walletPeachPayment" call holds its reply in
 * `result` while a chain runs: checkout id, checkout info, pay, transaction, payment status. The
 * reply is answered once, at the end or at the first failed step. Calendar requests are kept in
 * addToCalendarJsonString so they can run after the permission prompt.
 */
package za.co.gartetia.flapp

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.CalendarContract
import android.util.Log
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.google.gson.Gson
import com.iterable.iterableapi.IterableApi
import com.iterable.iterableapi.IterableConfig
import com.iterable.iterableapi.IterableDataRegion
import com.zentero.mobile.connect.exception.PaymentError
import com.zentero.mobile.connect.exception.PaymentException
import com.zentero.mobile.connect.payment.CheckoutInfo
import com.zentero.mobile.connect.payment.PaymentParams
import com.zentero.mobile.connect.payment.card.CardPaymentParams
import com.zentero.mobile.connect.provider.Connect
import com.zentero.mobile.connect.provider.ITransactionListener
import com.zentero.mobile.connect.provider.OppPaymentProvider
import com.zentero.mobile.connect.provider.ThreeDSWorkflowListener
import com.zentero.mobile.connect.provider.Transaction
import com.zentero.mobile.connect.provider.TransactionType
import com.zentero.mobile.connect.provider.threeds.v2.model.ThreeDSConfig
import com.webengage.sdk.android.WebEngage

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.GeneratedPluginRegistrant

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.UUID

import kotlinx.coroutines.ExperimentalCoroutinesApi

import org.json.JSONException
import org.json.JSONObject


import za.co.gartetia.flapp.database.DatabaseHandler
import za.co.gartetia.flapp.peachpayment.BasePaymentActivity
import za.co.gartetia.flapp.peachpayment.common.CreditCardType
import za.co.gartetia.flapp.peachpayment.msa.HttpUtils
import za.co.gartetia.flapp.peachpayment.msa.ServerMode

/**
 * Fills in and calls fields and helpers inherited from BasePaymentActivity (peachEntityId,
 * peachBearerToken, peachUrl, resourcePath, hapiAuthorizationToken, correlationID,
 * requestCheckoutId, requestPaymentStatus, hideProgressBar). As ITransactionListener it receives
 * the payment provider's checkout-info and transaction callbacks.
 */
class MainActivity : BasePaymentActivity(), ITransactionListener {
    /**
     * Holds only the pending reply to a "walletPeachPayment" call. A new payment call replaces it,
     * and answerPaymentFailure or onPaymentStatusReceived clears it after answering, so each
     * payment gets one reply.
     */
    private var result: MethodResultWrapper? = null
    /**
     * JSON of the newest deep link from the broadcast receiver or the AppsFlyer listener. The
     * "AppsFlyerDeeplinkData" call hands it to Dart once and then resets it to null.
     */
    var cachedDeepLinkData: String? = null
    /**
     * The same text is used as the broadcast action filtered in onCreate, but there it is written
     * as a literal rather than read from this field.
     */
    private val CHANNEL = "flutter.native/helper"
    /**
     * Set from a non-empty "cardInfo" in a payment call and read by createPaymentParams. Because
     * it is lateinit, a payment that reaches pay before any card was supplied throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cardInfoJsonobject: JSONObject
    /**
     * Set in onCheckoutIdReceived and read later in paymentConfigRequestSucceeded to build the
     * card payment for the same checkout.
     */
    private lateinit var checkoutId: String
    /**
     * Set in configureFlutterEngine. The 3-D Secure listener returns it as the activity that hosts
     * challenge screens.
     */
    lateinit var mActivity: Activity
    var methodChannel: MethodChannel? = null
    /**
     * A new provider is built for each payment call. It is used by requestCheckoutInfo and pay
     * through `!!`, so they must only run after a payment call has set it.
     */
    private var providerBinder: OppPaymentProvider? = null
    /**
     * Calendar JSON waiting for permission. An empty string means nothing is pending, and
     * onRequestPermissionsResult checks for that.
     */
    private var addToCalendarJsonString: String = ""
    val uriString = intent?.data?.toString() ?: ""

    /**
     * Per-instance flag that limits initIterableIfNeeded to one Iterable initialization for this
     * activity object.
     */
    private var isIterableInitialized = false
    /**
     * Receives local broadcasts whose action is the channel name. onCreate registers it as not
     * exported and onDestroy unregisters it.
     */
    private val deepLinkReceiver = object : android.content.BroadcastReceiver() {
        override fun onReceive(context: android.content.Context?, intent: Intent?) {
            // Get the deep link string directly from the Intent extra
            val deepLinkValue = intent?.getStringExtra("deep_link")
            
            deepLinkValue?.let { uri ->
                Log.i("MainActivity", "Here:Deeplink is111 ---$uri")

                // OneLink URLs are also replayed into AppsFlyer as a VIEW intent, which may lead
                // its deep link listener to fire as well. The raw value is still cached and sent
                // below in every case.
                if (uri.contains("onelink.me")) {
                    val deeplinkkk = Intent().apply {
                        action = Intent.ACTION_VIEW
                        data = Uri.parse(uri)
                    }

                    context?.let {
                        Log.d("IterabledeeplinkResolve", "00000000deeplinkkk----: $deeplinkkk")
                        AppsFlyerLib.getInstance().performOnDeepLinking(deeplinkkk, it)
                    }
                }


                val map = mutableMapOf<String, String>()
                map["deep_link_value"] = uri
                val jsonString = Gson().toJson(map)

                cachedDeepLinkData = jsonString
                println("cacheddeeplinkdata--->>>$cachedDeepLinkData")

                // Calls into Dart over a MethodChannel must be made on the main thread, so the
                // invoke is posted there.
                runOnUiThread {
                    methodChannel?.invokeMethod("deeplinkValue", cachedDeepLinkData)
                }
            }
        }
    }

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity reaches STARTED. On RESULT_OK the extras keys are checked in order and
     * the first match picks the Dart method. An OK result with none of the three keys is reported
     * as "walletPaymentSuccess", whose value is null when the extra is absent.
     */
    var resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data?.extras?.containsKey("bookingFailedJson") == true) {
                    val bookingFailedJson = data.extras?.getString("bookingFailedJson")
                    methodChannel?.invokeMethod("booking_failed_retry", bookingFailedJson)
                } else if (data?.extras?.containsKey("peachPaymentSuccess") == true) {
                    val peachPaymentSuccess = data.extras?.getString("peachPaymentSuccess")
                    methodChannel?.invokeMethod("hotelBookingSuccessResp", peachPaymentSuccess)
                } else if (data?.extras?.containsKey("walletPaymentBackClick") == true) {
                    methodChannel?.invokeMethod("walletPaymentBackClick", "walletPaymentBackClick")
                } else {
                    val walletPaymentSuccess = data?.extras?.getString("tswalletpeachPaymentSuccess")
                    methodChannel?.invokeMethod("walletPaymentSuccess", walletPaymentSuccess)
                }
            }
            // A cancelled child activity is always reported to Dart as "peachPaymentBackClick",
            // whatever extras it carried.
            if (result.resultCode == Activity.RESULT_CANCELED) {
                methodChannel?.invokeMethod("peachPaymentBackClick", "peachPaymentBackClick")
            }
        }

    /**
     * Request code passed when asking for both calendar permissions.
     */
    private val MY_PERMISSIONS_REQUEST_CALENDAR = 1228

    /**
     * Sets up the engine in a fixed order: plugins, the channel, AppsFlyer (resolve host, init,
     * deep link subscription, start), Iterable from a stored key, the local table, and finally the
     * call handler. The channel must exist before any deep link callback can reach Dart.
     */
    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        GeneratedPluginRegistrant.registerWith(flutterEngine)

        methodChannel = MethodChannel(flutterEngine.dartExecutor.binaryMessenger, CHANNEL)

        mActivity = this

        // Tells AppsFlyer to unwrap links on this host so their embedded deep link data is
        // resolved.
        AppsFlyerLib.getInstance().setResolveDeepLinkURLs("skyway-app.example")


        // The SDK key comes from string resources. init has to come before subscribeForDeepLink
        // and start so the listener is in place when start begins deep link resolution.
        AppsFlyerLib.getInstance().init(getString(R.string.appsflyer_token), null, this)
        AppsFlyerLib.getInstance().subscribeForDeepLink(object : DeepLinkListener {
            override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
                when (deepLinkResult.status) {
                    // A found deep link is serialized whole by Gson, cached for a later
                    // "AppsFlyerDeeplinkData" read, and pushed to Dart right away.
                    DeepLinkResult.Status.FOUND -> {
                        val deepLinkObj: DeepLink = deepLinkResult.deepLink
                        val jsonString = Gson().toJson(deepLinkObj)
                        cachedDeepLinkData = jsonString

                        println("cacheddeeplinkdata--->>>$cachedDeepLinkData")
                        runOnUiThread {
                            methodChannel?.invokeMethod("deeplinkValue", jsonString)
                        }
                    }
                    // Not-found and error results leave cachedDeepLinkData unchanged and tell Dart
                    // nothing.
                    DeepLinkResult.Status.NOT_FOUND -> {}
                    DeepLinkResult.Status.ERROR -> {}
                }
            }
        });
        AppsFlyerLib.getInstance().start(this)
        AppsFlyerLib.getInstance().setDebugLog(true)
        Log.i("MainActivity", "1111111111up")

                // ✅ Read iterableKey from SharedPreferences and initialize Iterable if valid
        val prefs = getSharedPreferences("AppPrefs", MODE_PRIVATE)
        // A key saved by an earlier "sendIterableKey" call lets Iterable start at launch without
        // waiting for Dart to send it again.
        val iterableKey = prefs.getString("iterableKey", null)

        if (!iterableKey.isNullOrEmpty()) {
            initIterableIfNeeded(iterableKey)
        }


        // Handler() with no Looper binds to the current thread's looper, so table creation runs
        // later on this same thread, after configureFlutterEngine returns.
        Handler().post { DatabaseHandler(this).createTableIfnotExist() };
        // Each incoming call gets its own wrapper; only "walletPeachPayment" is held in `result`,
        // so other calls do not take its answer. It gets no immediate reply here; it is answered
        // later from onPaymentStatusReceived, or with the failure JSON when a step of the chain fails.
        methodChannel!!.setMethodCallHandler { call, methodResult ->
            val result = MethodResultWrapper(methodResult)
            if (call.method == "walletPeachPayment") this.result = result
            when (call.method) {
                "sendTokenToNative" -> {
                    val token = call.argument<String>("token")
                    if (token != null) {
                        // Only registers the device token and logs it; this branch sends no reply
                        // to Dart.
                        registerTokenWithIterable(token)
                        Log.i("MainActivity", "token Value: $token")
                    } else {
                        Log.i("MainActivity", "NULL_TOKEN:Token is null")
                    }
                }
                "sendIterableKey" -> {
                    val args = call.arguments as? Map<*, *>
                    val key = args?.get("key") as? String
                    val countryCode = args?.get("countryCode") as? String
                    // Both values must be non-empty. The country check ignores case, so "ZA"
                    // passes, while "ke" is answered with a skip message and the key is neither
                    // saved nor used.
                    if (!key.isNullOrEmpty() && !countryCode.isNullOrEmpty()) {
                        // Iterable is only set up for the "za" and "ng" markets
                        if (countryCode.lowercase(Locale.ROOT) != "za" && countryCode.lowercase(Locale.ROOT) != "ng") {
                            result?.success("Country $countryCode is not supported — skipping Iterable init")
                        } else {
                            // apply() writes asynchronously. The stored key is what
                            // configureFlutterEngine reads at the next launch.
                            getSharedPreferences("AppPrefs", MODE_PRIVATE).edit().putString("iterableKey", key).apply()
                            Log.i("MainActivity", "---iterableKeyiterableKey->>>>")
                            // If Iterable is already initialized in this activity, the new key is
                            // saved but not applied until initIterableIfNeeded runs on a fresh
                            // instance.
                            initIterableIfNeeded(key)
                            result?.success("Key saved and Iterable initialized")
                        }
                    } else {
                        result?.error("INVALID_ARGUMENTS", "Key or countryCode is empty", null)
                    }
                }
                "walletPeachPayment" -> {
                    val paymentInfo = call.argument<String>("paymentInfo")
                    if (paymentInfo != null) {
                        // getString and getDouble throw JSONException when peachConfiguration,
                        // cardInfo, loginEmail, actualCurrency, paymentPrice, productType or
                        // paymentType is missing. Only hapi_BearerToken and correlationID are
                        // optional.
                        val paymentInfoObject = JSONObject(paymentInfo)
                        val peachConfiguration = paymentInfoObject.getString("peachConfiguration")
                        var entityId = ""
                        // An empty peachConfiguration leaves entityId empty and keeps the
                        // inherited entity id, bearer token and URL from the previous call.
                        if (peachConfiguration != "") {
                            val peachConfigurationObject = JSONObject(peachConfiguration)
                            entityId = peachConfigurationObject.getString("entityid")
                            val bearerToken = peachConfigurationObject.getString("bearertoken")
                            peachEntityId = entityId
                            peachBearerToken = bearerToken
                            peachUrl = peachConfigurationObject.getString("peachurl")
                        }
                        if (paymentInfoObject.has("hapi_BearerToken")) {
                            hapiAuthorizationToken = paymentInfoObject.getString("hapi_BearerToken")
                        }
                        if (paymentInfoObject.has("correlationID")) {
                            correlationID = paymentInfoObject.getString("correlationID")
                        }
                        val cardInfo = paymentInfoObject.getString("cardInfo")
                        // An empty cardInfo keeps the card set by an earlier call.
                        if (cardInfo != "") {
                            cardInfoJsonobject = JSONObject(cardInfo)
                        }
                        val loginEmail = paymentInfoObject.getString("loginEmail")
                        val actualCurrency = paymentInfoObject.getString("actualCurrency")
                        val paymentPrice = paymentInfoObject.getDouble("paymentPrice")
                        val productType = paymentInfoObject.getString("productType")
                        val paymentType = paymentInfoObject.getString("paymentType")
                        var serverMode = ServerMode.TEST
                        var providerMode = Connect.ProviderMode.TEST
                        // Only an exact match of peachUrl with the production host switches both
                        // the server mode and the provider mode to LIVE. Any other value,
                        // including empty, stays on TEST.
                        if (peachUrl == "https://eu-prod.zentero.com") {
                            serverMode = ServerMode.LIVE
                            providerMode = Connect.ProviderMode.LIVE
                        }
                        providerBinder = OppPaymentProvider(this, providerMode)
                        val threeDSConfig = ThreeDSConfig.Builder()
                            .setThreeDSRequestorAppUrlUsed(true)
                            .build()
                        // Supplies the provider with this activity for 3-D Secure challenge
                        // screens and with the config built above, which sets
                        // setThreeDSRequestorAppUrlUsed(true).
                        val threeDSWorkflowListener = object : ThreeDSWorkflowListener {
                            override fun onThreeDSChallengeRequired(): Activity {
                                return mActivity
                            }

                            override fun onThreeDSConfigRequired(): ThreeDSConfig {
                                return threeDSConfig
                            }
                        }
                        providerBinder!!.setThreeDSWorkflowListener(threeDSWorkflowListener)
                        if (providerBinder != null) {
                            HttpUtils.url = peachUrl
                            Log.i("MainActivity", "---->>>>$actualCurrency")
                            // Starts the payment chain with the values parsed above. From here it
                            // continues in onCheckoutIdReceived, and `result` stays unanswered
                            // until the chain ends.
                            requestCheckoutId(actualCurrency, paymentPrice, paymentType, entityId, serverMode,
                                peachBearerToken, loginEmail, productType)
                        }
                    }
                }
                "uuid" -> {
                    // Answers with the dash-free UUID built by generateUuid.
                    val uuid = generateUuid()
                    result?.success(uuid)
                }
                "appsflyerCustomEvent" -> {
                    Log.i("MainActivity", "appsflyerCustomEvent Tracking here")
                    val args = call.arguments as? Map<*, *>
                    if (args != null) {
                        Log.i("MainActivity", "Received dictionary appsflyerCustomEvent: $args")
                        val eventName = args["eventName"] as? String
                        val eventValues = args["eventValues"]
                        Log.i("MainActivity", "Event Name: $eventName")
                        Log.i("MainActivity", "Event Data Value: $eventValues")
                        // eventValues must arrive as a map. Its keys are cast to String without
                        // checking before being passed to AppsFlyer.
                        if (eventName != null && eventValues is Map<*, *>) {
                            @Suppress("UNCHECKED_CAST")
                            val eventValueMap = eventValues as Map<String, Any>
                            AppsFlyerLib.getInstance().logEvent(this, eventName, eventValueMap)
                            Log.i("MainActivity",
                                "AppsFlyer event logged successfully: $eventName with data $eventValueMap")
                            result?.success(true)
                        } else {
                            Log.e("MainActivity",
                                "BAD ARGUMENTS: Missing 'eventName' (String) or 'eventValues' (Map). Received: $args")
                            result?.error("BAD_ARGUMENTS", "Expected {eventName: String, eventValues: Map}", null)
                        }
                    } else {
                        result?.error("BAD_ARGUMENTS", "Arguments are null or not a Map", null)
                    }
                }
                "AppsFlyerDeeplinkData" -> {
                    // One-shot read: the first call gets the cached JSON and clears it, and a
                    // later call gets null until a new deep link is cached.
                    val deepLinkData = cachedDeepLinkData
                    if (deepLinkData != null) {
                        result?.success(deepLinkData)
                        cachedDeepLinkData = null
                    } else {
                        result?.success(null)
                    }
                }
                "AddToCalendar" -> {
                    val calendarJson = call.argument<String>("addtocalendar")
                    if (calendarJson != null) {
                        addToCalendarJsonString = calendarJson
                        // If either calendar permission is missing, both are requested and the
                        // stored JSON waits for onRequestPermissionsResult. Otherwise the event is
                        // added at once. Neither path replies to Dart.
                        if (ContextCompat.checkSelfPermission(applicationContext,
                                Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(applicationContext,
                                Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(this,
                                arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR),
                                MY_PERMISSIONS_REQUEST_CALENDAR)
                        } else if (ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
                            addEventToCalendar(calendarJson)
                        }
                    }
                }
                "updateIterableUser" -> {
                    Log.i("MainActivity", "updateIterableUser Tracking here")
                    val firstName = call.argument<String>("firstName")
                    val lastName = call.argument<String>("lastName")
                    // Only the names that were supplied are added, so with both missing the user
                    // is updated with an empty object.
                    val dataFields = JSONObject()
                    if (firstName != null) {
                        dataFields.put("firstName", firstName)
                    }
                    if (lastName != null) {
                        dataFields.put("lastName", lastName)
                    }
                    IterableApi.getInstance().updateUser(dataFields)
                    result?.success(null)
                }
                "appToken" -> {
                    val token = appToken()
                    result?.success(token)
                }
                "ItblEmail" -> {
                    Log.i("MainActivity", "itblEmail Tracking here")
                    val email = call.argument<String>("ItblEmail")
                    val userId = call.argument<String>("UserID")
                    Log.i("MainActivity", "itblEmail itblEmail itblEmail---$email")
                    // An email takes precedence. The user id is used only when no email was sent,
                    // and it may itself be null.
                    if (email != null) {
                        Log.i("MainActivity", "itblEmail Tracking here---$email")
                        IterableApi.getInstance().setEmail(email)
                    } else {
                        IterableApi.getInstance().setUserId(userId)
                        Log.i("MainActivity", "User ID Set in Iterable: $userId")
                    }
                }
                "firebaseToken" -> {
                    val firebaseToken = call.argument<String>("firebaseToken")
                    if (firebaseToken != null) {
                        Log.i("MainActivity", "token Tracking here---$firebaseToken")
                        // The same token is given to both WebEngage and Iterable.
                        WebEngage.get().setRegistrationID(firebaseToken)
                        IterableApi.getInstance().registerDeviceToken(firebaseToken)
                    }
                }
                "ItblCustomEvent" -> {
                    Log.i("MainActivity", "ItblCustomEvent Tracking here")
                    val args = call.arguments as? Map<*, *>
                    if (args != null) {
                        Log.i("MainActivity", "Received dictionary ItblCustomEvent: $args")
                        // The first key is the event name, its value holds the event data
                        val eventName = args.keys.firstOrNull() as String?
                        val eventData = args[eventName]
                        Log.i("MainActivity", "Key Value: $eventName")
                        Log.i("MainActivity", "Data Value: $eventData")
                        if (eventName != null && eventData is Map<*, *>) {
                            IterableApi.getInstance().track(eventName, JSONObject(eventData))
                        }
                    }
                }
                else -> result?.notImplemented()
            }
        };
    }


    /**
     * super.onCreate runs first, then the launch intent is routed through handleIntent, then the
     * receiver is registered. RECEIVER_NOT_EXPORTED limits it to broadcasts from this app.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("MainActivity", "Intent Flags: ${intent?.flags}")

        handleIntent(intent)

        ContextCompat.registerReceiver(
            this,
            deepLinkReceiver,
            android.content.IntentFilter("flutter.native/helper"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    /**
     * Initializes Iterable for the EU data region with automatic push registration, then registers
     * for push. The flag stops repeat calls on the same instance from initializing again with a
     * different key.
     */
    fun initIterableIfNeeded(apiKey: String) {
        if (isIterableInitialized) {
            Log.d("IterableInit", "Iterable already initialized — skipping")
            return
        }

        val config = IterableConfig.Builder()
            .setDataRegion(IterableDataRegion.EU)
            .setPushIntegrationName("za.co.gartetia.flapp")
            .setAutoPushRegistration(true)
            .build()

        IterableApi.initialize(this, apiKey, config)

        IterableApi.getInstance().registerForPush()

        isIterableInitialized = true
        Log.d("IterableInit", "✅ Iterable initialized successfully")
    }

    fun registerTokenWithIterable(token: String) {
        // Hands the token straight to Iterable, whether or not initIterableIfNeeded has run yet.
        IterableApi.getInstance().registerDeviceToken(token)
        Log.i("MainActivity", "Registered Token with Iterable: $token")
    }


    override fun onDestroy() {
        super.onDestroy()
        // Paired with the registration in onCreate. A receiver that is not registered at this
        // point would make unregisterReceiver throw.
        unregisterReceiver(deepLinkReceiver)
    }


    /**
     * Picks a link from the intent and sends it one of two ways. An Iterable-resolved link is
     * rewritten, stored, replayed into AppsFlyer and sent to Dart; anything else is passed to
     * AppsFlyer unchanged. Both onCreate and onNewIntent call it.
     */
    private fun handleIntent(intent: Intent?) {
        val bundle = intent?.extras
        Log.d("IterabledeeplinkResolve", "Resolved URL deeplink22222: $bundle")
        Log.i("MainActivity", "Here:Deeplink is111121212121212 ---" + intent?.getStringExtra("deep_link"))
        
        // 1. Try getting URI from data first
        var deeplinkUri: String? = intent?.data?.toString()

        // 2. Fallback: Try getting URI from 'itbl' extra if data is null (Iterable)
        if (deeplinkUri == null && bundle?.containsKey("itbl") == true) {
            try {
                val itblJson = bundle.getString("itbl")
                if (itblJson != null) {
                    val itblObj = org.json.JSONObject(itblJson)
                    // Check for 'defaultAction' -> 'type'
                    val actionType = itblObj.optJSONObject("defaultAction")?.optString("type")
                    // The defaultAction "type" string is used as the link to resolve. It stays
                    // null when the extra has no defaultAction, and a JSON parse failure is only
                    // logged.
                    deeplinkUri = actionType
                }
            } catch (e: Exception) {
                Log.e("IterabledeeplinkResolve", "Error parsing itbl extra", e)
            }
        }

        Log.d("IterabledeeplinkResolve", "Final URI to process: $deeplinkUri")

        if (!deeplinkUri.isNullOrEmpty()) {
            // Iterable resolves and tracks the link and then calls back with the target. An empty
            // or null target does nothing.
            IterableApi.getInstance().getAndTrackDeepLink(deeplinkUri) { iterableDeeplink ->
                if (!iterableDeeplink.isNullOrEmpty()) {
                    // Turn "key:value" pairs into query-style "key=value" pairs
                    val updatedDeeplink = iterableDeeplink
                        .replace("af_xp:", "af_xp=")
                        .replace("pid:", "pid=")
                        .replace("deep_link_value:", "deep_link_value=")
                    // Example: "x?pid:mail&deep_link_value:trip" becomes
                    // "x?pid=mail&deep_link_value=trip". It is stored in the file and "flutter."
                    // key prefix used by the shared_preferences plugin, so Dart sees it as
                    // "persistent_deeplink".
                    saveDeeplinkToDisk(updatedDeeplink)
                    // The original intent object is reused and rewritten as a VIEW intent for this
                    // package. setIntent keeps getIntent in step with what AppsFlyer is given.
                    val updatedIntent = intent ?: Intent()
                    updatedIntent.action = Intent.ACTION_VIEW
                    updatedIntent.data = Uri.parse(updatedDeeplink)
                    updatedIntent.setPackage(packageName)
                    setIntent(updatedIntent)
                    Log.d("IterabledeeplinkResolve", "Passing UPDATED intent to AppsFlyer")
                    AppsFlyerLib.getInstance().performOnDeepLinking(updatedIntent, this)
                    // Unlike the broadcast and listener paths, this sends a map rather than a JSON
                    // string, and it does not set cachedDeepLinkData.
                    runOnUiThread {
                        val map = HashMap<String, String>()
                        map["deep_link_value"] = updatedDeeplink
                        methodChannel?.invokeMethod("AppsFlyerDeeplinkData", map)
                    }
                }
            }
        } else {
            Log.d("IterabledeeplinkResolve", "non-Iterable intents:")
            Log.d("IterabledeeplinkResolve", "2222222deeplinkkk----: $intent")

            // Intents without a resolvable link go to AppsFlyer as they are. Any result comes back
            // through the listener set up in configureFlutterEngine.
            AppsFlyerLib.getInstance().performOnDeepLinking(intent!!, this)
        }
    }

    private fun saveDeeplinkToDisk(url: String) {
        getSharedPreferences("FlutterSharedPreferences", MODE_PRIVATE).edit()
            .putString("flutter.persistent_deeplink", url).apply()
        Log.d("MainActivity", "Saved to disk: $url")
    }

    private fun generateUuid(): String {
        // A random UUID has 36 characters including four hyphens. The regex removes every
        // character that is not a letter or digit, leaving 32 hex characters.
        val uuid = UUID.randomUUID().toString()
        return uuid.replace(Regex("""[[^A-Za-z0-9]]"""), "")
    }

    private fun appToken(): String {
        return AppTokenEncryptUtil.getEncodeData()
    }

    //peachConfig
    override fun onCheckoutIdReceived(checkoutId: String?) {
        // The base class handles the id first. A null id ends the chain and answers Dart with the
        // failure JSON; otherwise the id is kept for pay and checkout info is requested.
        super.onCheckoutIdReceived(checkoutId)
        if (checkoutId != null) {
            this.checkoutId = checkoutId
            Log.i("MainActivity",
                "-------onCheckoutIdReceivedonCheckoutIdReceivedonCheckoutIdReceived----mainactivityyyyy>>>>>>>>>" + checkoutId)

            requestCheckoutInfo(checkoutId)
        } else {
            answerPaymentFailure()
        }
    }

    override fun paymentConfigRequestSucceeded(checkoutInfo: CheckoutInfo) {
        // resourcePath is kept for the status query in transactionCompleted, and pay is run on the
        // UI thread.
        resourcePath = checkoutInfo.resourcePath
        runOnUiThread {
            Log.i("MainActivity",
                "---paymentConfigRequestSucceededpaymentConfigRequestSucceededpaymentConfigRequestSucceeded--mainactivity->>>>>>" + checkoutId)
            pay(checkoutId)
        }
    }

    /**
     * The checkout-info step failed, so the progress bar is hidden and Dart gets the failure JSON.
     */
    override fun paymentConfigRequestFailed(paymentError: PaymentError) {
        Log.i("MainActivity",
            "-------paymentConfigRequestFailedpaymentConfigRequestFailedpaymentConfigRequestFailed----mainactivityyyyy>>>>>>>>>" + paymentError.errorMessage + "--->>" + paymentError.errorInfo)

        hideProgressBar()
        answerPaymentFailure()
    }

    @ExperimentalCoroutinesApi
    override fun transactionCompleted(transaction: Transaction) {
        Log.i("MainActivity",
            "-------transactionCompletedtransactionCompletedtransactionCompletedtransactionCompleted----mainactivityyyyy>>>>>>>>>" + transaction)
        // A synchronous transaction has its status fetched now through the saved resourcePath.
        // Otherwise the redirect URL is opened in an outside viewer, and the shopper returns
        // through the shopperResultUrl set in pay.
        if (transaction.transactionType === TransactionType.SYNC) {
            requestPaymentStatus(resourcePath!!)
        } else {
            /* load the checkout UI */
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(transaction.redirectUrl)))
        }
    }

    override fun onPaymentStatusReceived(isSuccessful: Boolean, jsonObject: JSONObject) {
        // The held reply gets the status JSON whether or not isSuccessful is true, because Dart
        // reads success from the JSON. Clearing `result` afterwards stops a second answer.
        super.onPaymentStatusReceived(isSuccessful, jsonObject)
        Log.i("MainActivity",
            "-------isSuccessfulisSuccessful----mainactivityyyyy>>>>>>>>>" + isSuccessful)

        this.result?.let {
            it.success(jsonObject.toString())
            this.result = null
        }
    }

    override fun transactionFailed(transaction: Transaction, paymentError: PaymentError) {
        Log.i("MainActivity",
            "--transactionType----->>>>" + transaction.getTransactionType() + ">>>" + paymentError.errorCode)
        // A failed transaction ends the chain the same way as the earlier failed steps.
        hideProgressBar()

        answerPaymentFailure()
    }

    /** Answers the held payment call once with the failure JSON and clears it. */
    private fun answerPaymentFailure() {
        this.result?.let {
            it.success(getJsonString())
            this.result = null
        }
    }

    override fun onNewIntent(intent: Intent) {
        // Runs when the activity, already alive, receives a new intent; it goes through the same
        // deep link handling as a launch.
        super.onNewIntent(intent)
        // It's good practice to set the new intent so that getIntent() returns the most recent one.
        setIntent(intent)
        handleIntent(intent)
    }

    /**
     * Lets only the first of success, error or notImplemented through, so a later call is dropped.
     * The answer is posted to the main looper, which means any thread can reply.
     */
    class MethodResultWrapper(methodResult: MethodChannel.Result) :
        MethodChannel.Result {
        private val methodResult: MethodChannel.Result
        private val handler: Handler
        private var isCompleted = false


        override fun success(result: Any?) {
            // Checked and set before posting, so the second and later answers never reach Flutter.
            if (isCompleted) {
                return
            }
            isCompleted = true
            handler.post { methodResult.success(result) }
        }


        override fun error(
            errorCode: String,
            errorMessage: String?,
            errorDetails: Any?,
        ) {
            if (isCompleted) {
                return
            }
            isCompleted = true
            handler.post { methodResult.error(errorCode, errorMessage, errorDetails) }
        }

        override fun notImplemented() {
            if (isCompleted) {
                return
            }
            isCompleted = true
            handler.post { methodResult.notImplemented() }
        }

        init {
            this.methodResult = methodResult
            // Bound to the main looper, the thread Flutter expects method replies on.
            handler = Handler(Looper.getMainLooper())
        }
    }


    /**
     * Asks the provider for checkout details. The answer comes back through
     * paymentConfigRequestSucceeded or paymentConfigRequestFailed, and a PaymentException thrown
     * right away ends the chain with the failure answer.
     */
    private fun requestCheckoutInfo(checkoutId: String) {
        try {
            Log.i("MainActivity",
                "---requestCheckoutInforequestCheckoutInforequestCheckoutInforequestCheckoutInfo-->>>>>>" + checkoutId)
            providerBinder!!.requestCheckoutInfo(checkoutId, this);
        } catch (e: PaymentException) {
            Log.i("MainActivity",
                "---requestCheckoutInforequestCheckoutInforequestCheckoutInforequestCheckoutInfo-->>>>>>" + e.message)
            hideProgressBar()
            answerPaymentFailure()
        }
    }

    /**
     * Builds card parameters from cardInfoJsonobject. The brand comes from the card number: VISA
     * stays "VISA", MASTERCARD becomes "MASTER", AMERICAN_EXPRESS becomes "AMEX", other detected
     * types keep their enum name, and an undetected number gives "".
     */
    private fun createPaymentParams(checkoutId: String): CardPaymentParams {
        val cardHolder = cardInfoJsonobject.getString("cardHolderName")
        val cardNumber = cardInfoJsonobject.getString("cardNumber")
        val cardType = CreditCardType.detect(cardNumber)
        var cardBrand = ""

        if (cardType != null) {
            val ccType = cardType.toString()
            cardBrand = when (ccType) {
                "VISA" -> "VISA"
                "MASTERCARD" -> "MASTER"
                "AMERICAN_EXPRESS" -> "AMEX"
                else -> cardType.toString()
            }
        }

        var cardExpiryMonth: String = cardInfoJsonobject.getString("cardExpiryMonth")
        val cardExpiryYear: String = cardInfoJsonobject.getString("cardExpiryYear")
        val cardCVV: String = cardInfoJsonobject.getString("cardCVV")

        // A year of two characters or fewer gets a "20" prefix, so "27" becomes "2027"; "2027" is
        // used unchanged.
        val cardExpiryYears: String = if (cardExpiryYear.length <= 2) {
            "20" + cardExpiryYear
        } else {
            cardExpiryYear
        }

        return CardPaymentParams(checkoutId,
            cardBrand,
            cardNumber,
            cardHolder,
            cardExpiryMonth,
            cardExpiryYears,
            cardCVV)
    }

    //pay
    private fun pay(checkoutId: String) {
        try {
            val paymentParams: PaymentParams = createPaymentParams(checkoutId)
            paymentParams.setShopperResultUrl(getString(R.string.custom_ui_callback_scheme) + "://callback")
            val transaction: Transaction = Transaction(paymentParams)
            Log.i("MainActivity",
                "---paymentParamspaymentParamspaymentParams-->>>>>>" + paymentParams)
            providerBinder!!.submitTransaction(transaction, this);
        } catch (e: PaymentException) {
            hideProgressBar()
            Log.i("MainActivity",
                "---paymentParamspaymentParamspaymentParams-->>>>>>" + e.error)
            answerPaymentFailure()
        }
    }

    /**
     * Builds the fixed failure payload sent to Dart:
     * {"result":{"code":…,"description":…},"id":"errorID","paymentBrand":"visa"}. It returns null
     * only if JSONObject.put throws.
     */
    private fun getJsonString(): String? {
        try {
            val obj = JSONObject()
            obj.put("code", "100.390.112")
            obj.put("description", "Technical Error in 3D system")

            val startPaymentResponseResultJson = JSONObject()
            startPaymentResponseResultJson.put("result", obj)
            startPaymentResponseResultJson.put("id", "errorID")
            startPaymentResponseResultJson.put("paymentBrand", "visa")
            return startPaymentResponseResultJson.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Adds a one-hour event at the departure date and time, plus one alert reminder. All five JSON
     * fields are required, and getString throws when one is missing.
     */
    private fun addEventToCalendar(navJson: String) {
        val navObject = JSONObject(navJson)


        val endCityName = navObject.getString("endCityName")


        val startCityName = navObject.getString("startCityName")
        val depAirportName = navObject.getString("departureAirportName")


        var startDate = navObject.getString("startDate")
        val startTime = navObject.getString("startTime")
        var sdf = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
        // Dates with '-' are parsed as yyyy-MM-dd, dropping anything after the first space. Other
        // dates are parsed as dd/MM/yyyy.
        if (startDate.contains("-")) {
            if (startDate.contains(" ")) {
                startDate = startDate.split(" ")[0]
            }
            sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        }

        var mainStartDate = startDate
        if (startDate.contains(" ")) {
            mainStartDate = startDate.split(" ")[0]
        }


        // If parsing yields null, departDate keeps today's date, and only the time below is
        // applied to it.
        val startDate1 = sdf.parse(mainStartDate)

        val departDate: Calendar = Calendar.getInstance()

        if (startDate1 != null) {
            departDate.time = startDate1
        }

        // The time must be at least "H:M"; "07:30" gives hour 7 and minute 30. A value with no ':'
        // throws IndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
        val startTimeParts = startTime.split(Regex(":")).dropLastWhile { it.isEmpty() }.toTypedArray()
        val sHour = startTimeParts[0].trim().toInt()
        val eMinute = startTimeParts[1].trim().toInt()


        departDate.set(Calendar.HOUR, sHour)
        departDate.set(Calendar.MINUTE, eMinute)

        Toast.makeText(this@MainActivity, "Adding Event To Your Calendar...", Toast.LENGTH_SHORT)
            .show()

        //create event in mobile
        val values = ContentValues()

        values.put(CalendarContract.Events.CALENDAR_ID, 1)
        values.put(CalendarContract.Events.TITLE, "Skyway")
        values.put(CalendarContract.Events.DESCRIPTION,
            resources.getString(R.string.calendar_journey_msg) + " " + depAirportName + " " + resources.getString(
                R.string.calendar_journey_msg1) + startCityName + " " + resources.getString(
                R.string.calendar_journey_msg2))
        values.put(CalendarContract.Events.EVENT_LOCATION, "$startCityName To $endCityName")


        // 3,600,000 ms is one hour after the start.
        val calEventEnd = departDate.timeInMillis + 3600000

        values.put(CalendarContract.Events.DTSTART, departDate.timeInMillis)
        values.put(CalendarContract.Events.DTEND, calEventEnd)
        values.put(CalendarContract.Events.STATUS, true)
        // The event's time zone is the device default that departDate was created in.
        values.put(CalendarContract.Events.EVENT_TIMEZONE, departDate.timeZone.id)
        values.put(CalendarContract.Events.HAS_ALARM, 1) // 0 for false, 1 for true
        val uri = contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)

        // get the event ID that is the last element in the Uri
        val eventID: Long = uri!!.lastPathSegment!!.toLong()

        val currentdateTime = Calendar.getInstance()
        // In most cases the reminder is 240 minutes, or four hours. The other branch runs only
        // when departDate equals the current instant to the millisecond, and then uses the hour
        // difference times 60, capped at 240.
        val result = departDate.compareTo(currentdateTime)


        if (result == 0) {
            val cD = currentdateTime.get(Calendar.HOUR_OF_DAY)
            val cA = departDate.get(Calendar.HOUR_OF_DAY)

            val resultTime = cA - cD

            if (resultTime > 4) {
                val reminders = ContentValues()
                reminders.put(CalendarContract.Reminders.EVENT_ID, eventID)
                reminders.put(CalendarContract.Reminders.MINUTES, 240)
                reminders.put(CalendarContract.Reminders.METHOD,
                    CalendarContract.Reminders.METHOD_ALERT)
                contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, reminders)
            } else {
                val reminders = ContentValues()
                reminders.put(CalendarContract.Reminders.EVENT_ID, eventID)
                reminders.put(CalendarContract.Reminders.MINUTES, resultTime * 60)
                reminders.put(CalendarContract.Reminders.METHOD,
                    CalendarContract.Reminders.METHOD_ALERT)
                contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, reminders)
            }

        } else {
            val reminders = ContentValues()
            reminders.put(CalendarContract.Reminders.EVENT_ID, eventID)
            reminders.put(CalendarContract.Reminders.MINUTES, 240)
            reminders.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
            contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, reminders)

        }

        Toast.makeText(this@MainActivity, "Event Added To Your Calendar!", Toast.LENGTH_SHORT)
            .show()
    }
                                                                                                                    
    
    /**
     * Only the first grant result is checked, which is READ_CALENDAR in the request, and the
     * request code is not compared. On denial the stored JSON stays set, so a later grant from any
     * permission request adds that event.
     */
    override fun onRequestPermissionsResult(requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (addToCalendarJsonString != "") {
                addEventToCalendar(addToCalendarJsonString)
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
