/*
 * Retrofit endpoints that POST a Gson JsonObject as the JSON body and return the JSON reply as a
 * JsonObject call.
 */
package za.co.gartetia.flapp

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface RetrofitApi {
    /**
     * Only this call sends an Authorization header.
     */
    @POST("paymentlog")
    @Headers("Content-Type: application/json")
    fun hapiPaymentlogApiCall(@Body request: JsonObject, @Header("Authorization") token: String): Call<JsonObject>

    @POST("payment_logs")
    @Headers("Content-Type: application/json")
    fun tslogsApiCall(@Body request: JsonObject): Call<JsonObject>
}
