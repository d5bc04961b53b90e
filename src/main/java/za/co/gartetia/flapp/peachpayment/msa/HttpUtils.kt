/*
 * Holds the merchant base address and one OkHttpClient that every call shares, with 100-second
 * connect and read timeouts. It also builds a Retrofit API from whatever the address is at the
 * moment of the call.
 */
package za.co.gartetia.flapp.peachpayment.msa

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import za.co.gartetia.flapp.RetrofitApi
import java.util.concurrent.TimeUnit

/**
 * The merchant server's address, set from the payment configuration before each payment, and the
 * clients that reach it.
 */
object HttpUtils {
    var url: String = ""

    val client: OkHttpClient = OkHttpClient.Builder().connectTimeout(100, TimeUnit.SECONDS).readTimeout(100, TimeUnit.SECONDS).build()

    /**
     * Rebuilt on every call so a changed url takes effect. Trailing slashes collapse to exactly
     * one, because Retrofit requires a base URL that ends in '/'.
     */
    fun api(): RetrofitApi = Retrofit.Builder()
        .baseUrl(url.trimEnd('/') + "/")
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(RetrofitApi::class.java)
}
