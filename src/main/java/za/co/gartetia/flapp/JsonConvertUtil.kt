/*
 * Converts between JSON strings and objects or lists with Moshi, using reified type parameters so
 * callers only name the target type. Every call builds a fresh Moshi instance. The reading methods
 * catch parse errors and print them, while the writing methods let exceptions reach the caller.
 */
package za.co.gartetia.flapp

import com.squareup.moshi.FromJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types

object JsonConvertUtil {
    /**
     * A JSON null or any parse failure gives an empty ArrayList rather than null, so callers can
     * iterate over the result without a check.
     */
    @FromJson
    inline fun <reified T> fromJson(data: String): List<T> {
        try {
            return Moshi
                .Builder()
                .build()
                .adapter<List<T>>(
                    Types.newParameterizedType(
                        List::class.java,
                        T::class.java,
                    ),
                ).fromJson(data) ?: ArrayList()
        } catch (e: Exception) {
            e.printStackTrace()
            return ArrayList()
        }
    }

    @FromJson
    inline fun <reified T> fromJsonT(data: String): T? {
        try {
            return Moshi
                .Builder()
                .build()
                .adapter<T>(
                    T::class.java,
                ).fromJson(data)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Builds a List<T> parameterized type so that each element is written with T's adapter.
     */
    @ToJson
    inline fun <reified T> toJson(dataList: List<T>): String {
        return Moshi
            .Builder()
            .build()
            .adapter<List<T>>(
                Types.newParameterizedType(
                    List::class.java,
                    T::class.java,
                ),
            ).toJson(dataList)
    }

    @ToJson
    inline fun <reified T> toJson(data: T): String {
        return Moshi
            .Builder()
            .build()
            .adapter<T>(
                T::class.java,
            ).toJson(data)
    }
}
