/*
 * Both public calls build an OkHttp request against HttpUtils.url and pass it to send. In the
 * response handler they first enqueue a log record through the Retrofit API, then call the
 * caller's callback. send turns network failures, and bodies that aren't a JSON object, into null,
 * so callers see null instead of an exception. The log calls are not awaited, and their outcome
 * never affects the callback.
 */
package za.co.gartetia.flapp.peachpayment.msa

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import za.co.gartetia.flapp.peachpayment.models.PaymentStatusResponse
import java.io.IOException

/**
 * Asks the merchant server at HttpUtils.url for checkouts and payment statuses, and sends the
 * payment logs. Callbacks run on the HTTP client's thread.
 */
internal object MerchantServerApplication {

    fun requestCheckoutId(
        merchantTransactionId: String, amount: String, currency: String, paymentType: String,
        environment: ServerMode, threeDS2RequestData: Map<String, String>, accessToken: String,
        hapiAuthorizationToken: String, correlationID: String, product: String?, loginEmail: String,
        callback: (String?, JSONObject?) -> Unit,
    ) {
        // RequestData also takes the entityId from the request map; when there is none it gets an
        // empty string.
        val requestData = RequestData(environment, accessToken, threeDS2RequestData["entityId"] ?: "")
        // Every map entry is copied in first, entityId included, and the fixed fields below are
        // added after them.
        threeDS2RequestData.forEach { (key, value) -> requestData.putParameterInMap(key, value) }
        // An empty merchant transaction id is left out instead of being sent blank.
        if (merchantTransactionId.isNotEmpty()) requestData.putParameterInMap("merchantTransactionId", merchantTransactionId)
        requestData.putParameterInMap("amount", amount)
        requestData.putParameterInMap("currency", currency)
        requestData.putParameterInMap("paymentType", paymentType)
        requestData.putParameterInMap("customer.email", loginEmail)
        val form = FormBody.Builder()
        // Entries with a null key or value are skipped, since FormBody.Builder.add takes non-null
        // strings.
        requestData.getReqeustParametersMap().forEach { (key, value) -> if (key != null && value != null) form.add(key, value) }
        // Checkout is authorized with the RequestData bearer built from the access token, not with
        // the hapi token used for logging.
        val request = Request.Builder().url(HttpUtils.url + "/v1/checkouts")
            .header("Authorization", "Bearer " + requestData.authorizationBearer).post(form.build()).build()
        // A null body, or a missing or empty "id", gives a null checkout id; the log record and
        // the callback still follow.
        send(request) { json ->
            val checkoutId = json?.optString("id")?.takeIf { it.isNotEmpty() }
            val log = JsonObject()
            log.addProperty("correlationID", correlationID)
            log.addProperty("product", product)
            log.addProperty("loginEmail", loginEmail)
            log.addProperty("checkoutId", checkoutId)
            log.addProperty("mode", requestData.serverMode.name)
            // Enqueued and not awaited: LogCallback handles the reply while the caller's callback
            // runs right away.
            HttpUtils.api().hapiPaymentlogApiCall(log, "Bearer $hapiAuthorizationToken").enqueue(LogCallback())
            callback(checkoutId, json)
        }
    }

    fun requestPaymentStatus(
        hapiAuthorizationToken: String, correlationID: String, resourcePath: String,
        callback: (Boolean, Boolean, JSONObject?) -> Unit,
    ) {
        // resourcePath is joined to the base address as it is, so it needs its own leading '/'.
        val request = Request.Builder().url(HttpUtils.url + resourcePath)
            .header("Authorization", "Bearer $hapiAuthorizationToken").get().build()
        send(request) { json ->
            val response = json?.let { Gson().fromJson(it.toString(), PaymentStatusResponse::class.java) }
            val code = Constants.getPaymentStatus(response)
            val log = JsonObject()
            log.addProperty("correlationID", correlationID)
            log.addProperty("resourcePath", resourcePath)
            log.addProperty("code", code)
            HttpUtils.api().tslogsApiCall(log).enqueue(LogCallback())
            // Success comes from the status code, pending from the parsed response, and the raw
            // JSON is passed through unchanged.
            callback(Constants.isSuccessful(code), Constants.isPending(response), json)
        }
    }

    /**
     * The path both requests share; every outcome reaches onJson, either as parsed JSON or as
     * null.
     */
    private fun send(request: Request, onJson: (JSONObject?) -> Unit) {
        HttpUtils.client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.i("HttpUtils", "request failed: " + e.message)
                onJson(null)
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response even when reading the body fails; a missing body gives
                // null.
                val body = response.use { it.body?.string() }
                // OkHttp calls onResponse for any HTTP status, so error bodies are parsed too. An
                // empty or non-object body makes JSONObject throw, and runCatching turns that into
                // null.
                onJson(runCatching { JSONObject(body ?: "") }.getOrNull())
            }
        })
    }
}
