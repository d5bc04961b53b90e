/*
 * Retrofit callback for JsonObject calls that only logs each outcome under the HttpUtils tag;
 * failures also print their stack trace.
 */
package za.co.gartetia.flapp.peachpayment.msa

import android.util.Log
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class LogCallback : Callback<JsonObject> {

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        Log.i("HttpUtils", "--logcallback----" + t.message)
        t.printStackTrace()
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        // Logs the Response object itself, so the body is never read here.
        Log.i("HttpUtils", "--logcallback----$response")
        if (response.body() == null) {
            response.code()
        }
    }
}
