/*
 * Builds an EU-region config whose push integration name is the package name, then initializes the
 * SDK with the key from R.string.iterable_key. The Context passed in must have resources that hold
 * that string.
 */
package za.co.gartetia.flapp.util

import android.content.Context
import com.iterable.iterableapi.IterableApi
import com.iterable.iterableapi.IterableConfig
import com.iterable.iterableapi.IterableDataRegion
import za.co.gartetia.flapp.R

/**
 * Starts Iterable at app start with the key built into the app's resources.
 */
object IterableDataManager {
    fun initializeIterableApi(context: Context) {
        val config = IterableConfig.Builder()
            .setDataRegion(IterableDataRegion.EU)
            .setPushIntegrationName(context.packageName)
            .build()
        IterableApi.initialize(context, context.getString(R.string.iterable_key), config)
    }
}
