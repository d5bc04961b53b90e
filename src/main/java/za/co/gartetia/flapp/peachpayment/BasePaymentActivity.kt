package za.co.gartetia.flapp.peachpayment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.coroutines.ExperimentalCoroutinesApi
import okhttp3.OkHttpClient
import org.json.JSONObject
import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.util.Locale
import java.util.concurrent.TimeUnit
import za.co.gartetia.flapp.R
import za.co.gartetia.flapp.peachpayment.msa.MerchantServerApplication
import za.co.gartetia.flapp.peachpayment.msa.ServerMode

// region Constants

/**
 * The name of the resource path saved state.
 */
private const val STATE_RESOURCE_PATH = "STATE_RESOURCE_PATH"

// endregion

open class BasePaymentActivity @Throws(
        KeyManagementException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class
) constructor() : BaseActivity() {

    // region Fields

    /**
     * The Gson instance.
     */
    val gson: Gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create()

    /**
     * The http client.
     */
    val client: OkHttpClient = OkHttpClient.Builder().connectTimeout(100, TimeUnit.SECONDS).readTimeout(100, TimeUnit.SECONDS).build()
    /**
     * The payment amount.
     */
    public var paymentAmount: Double = 0.0


    /**
     * Set by onNewIntent whenever a callback-scheme intent arrives, even when no resource path is
     * known yet.
     */
    public var isAsyncCallbackReceived = false

    /**
     * The resource path.
     */
    public var resourcePath: String? = null

    var paymentCurreny : String = ""

    // endregion

    // region Callbacks

    public open fun onCheckoutIdReceived(checkoutId: String?) {
        Log.i("BasePaymentActivity", "-------onCheckoutIdReceivedonCheckoutIdReceivedonCheckoutIdReceived--BASEPAYMENTACTIVITY->>>" + checkoutId)
        // Only a null id counts as failure here; hiding the bar undoes the showProgressBar from
        // requestCheckoutId.
        if (checkoutId == null) {
            // Error case: checkout ID not received
            hideProgressBar()
            showAlertDialog(R.string.error_message)
        }
    }

    /**
     * Reached only on the UI thread and only with non-null data; for a null result
     * requestPaymentStatus shows the error instead.
     */
    public open fun onPaymentStatusReceived(isSuccessful: Boolean, jsonObject: JSONObject) {
        Log.i("BasePaymentActivity", "-------onPaymentStatusReceivedonPaymentStatusReceivedonPaymentStatusReceivedonPaymentStatusReceived--BASEPAYMENTACTIVITY->>>" + resourcePath)
    }

    // endregion

    // region Methods

    /**
     * Checks if the call back scheme exists in the intent.
     */
    private fun hasCallBackScheme(intent: Intent): Boolean {
        Log.i("BasePaymentActivity", "-------hasCallBackSchemehasCallBackScheme--BASEPAYMENTACTIVITY->>>" + resourcePath)
        // Any one of the three callback schemes matches, and an intent with no scheme never
        // matches.
        return intent.scheme == getString(R.string.checkout_ui_callback_scheme) || intent.scheme == getString(R.string.payment_button_callback_scheme) || intent.scheme == getString(R.string.custom_ui_callback_scheme)
    }

    /**
     * Posts the error dialog request on the UI thread.
     */
    private fun showErrorDialog(error: String) {
        runOnUiThread { showErrorDialog(error) }
    }

    /**
     * Simply restores resourcePath on re-creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Restore instance state
        savedInstanceState?.run {
            // The path is restored only when a saved bundle exists; otherwise it stays as it is.
            resourcePath = getString(STATE_RESOURCE_PATH)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_RESOURCE_PATH, resourcePath)
    }

    @SuppressLint("MissingSuperCall")
    @ExperimentalCoroutinesApi
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Save the intent received
        setIntent(intent)
        Log.i("BasePaymentActivity", "-------onNewIntentonNewIntentonNewIntentonNewIntent---")
        // Check if it has the callback scheme
        if (hasCallBackScheme(intent)) {
            isAsyncCallbackReceived = true
            // Only when a resource path is known
            resourcePath?.run {
                // Request the payment status
                requestPaymentStatus(this)
            }
        }
    }

    private var authToken = ""
    private var bookingRequestString = ""
    private var bookingScreenInfoString = ""

    public var correlationID = ""
    public var baseTSUrl = ""
    /**
     * Together with correlationID, this is passed on every checkout and status request, so both
     * must be set before those requests.
     */
    var hapiAuthorizationToken : String = ""
    var flavourType : String = ""
    var baseUrl : String? = null
    var peachUrl : String = ""
    var peachEntityId : String = ""
    var peachBearerToken : String = ""
    public var voucherJsonObjet : JSONObject?= null



    public fun assignTokenRequestStringValues(myauthToken: String, mybookingRequestString: String, mybookingScreenInfoString: String) {
        authToken = myauthToken
        bookingRequestString = mybookingRequestString
        bookingScreenInfoString = mybookingScreenInfoString

    }


    internal fun requestCheckoutId(currency: String, totoalAmount: Double, paymentType: String, entityId: String, environment: ServerMode, accessToken: String,loginEmail:String,product:String?) {
        // Update the payment amount
        paymentAmount = totoalAmount
        paymentCurreny = currency
        Log.i("BasePaymentActivity", "-------requestCheckoutIdrequestCheckoutIdrequestCheckoutIdrequestCheckoutId--BASEPAYMENTACTIVITY->>>")
        // Display progress bar
        showProgressBar()
        // Request checkout id
        val amount = String.format(Locale.ROOT, "%.2f", totoalAmount)
        val threeDS2RequestData = mapOf("entityId" to entityId)
        // The result is always handed back through runOnUiThread, and the callback's second
        // argument is ignored.
        MerchantServerApplication.requestCheckoutId("", amount, currency, paymentType, environment, threeDS2RequestData, accessToken,hapiAuthorizationToken,correlationID,product,loginEmail) { checkoutId, _ ->
            // Deliver the checkout id on the UI thread
            runOnUiThread { onCheckoutIdReceived(checkoutId) }
        }
    }

    /**
     * Requests the payment status.
     */
    public fun requestPaymentStatus(resourcePath: String) {
        Log.i("BasePaymentActivity", "-------requestPaymentStatusrequestPaymentStatusrequestPaymentStatus--BASEPAYMENTACTIVITY->>>" + resourcePath)
        MerchantServerApplication.requestPaymentStatus(hapiAuthorizationToken,correlationID, resourcePath) { isSuccess, _, data ->
            // Deliver the payment status on the UI thread
            runOnUiThread {
                Log.i("BasePaymentActivity", "-------requestPaymentStatusrequestPaymentStatusrequestPaymentStatus--BASEPAYMENTACTIVITY-jsonObjectjsonObject>>>"+resourcePath+"-->>>>" + data)
                // A failed request or a null body hides the progress bar and shows the error, as a
                // missing checkout id does.
                if (data != null) {
                    onPaymentStatusReceived(isSuccess, data)
                } else {
                    hideProgressBar()
                    showAlertDialog(R.string.error_message)
                }
            }
        }
    }

    // endregion
}
