/*
 * Sets up process-wide services once, before any screen starts. It stores a static context,
 * initializes Iterable, starts a Flutter engine on the default Dart entrypoint and caches it under
 * a fixed id so a later Flutter screen can reuse it already warm. It then configures WebEngage,
 * initializes Firebase and fetches the messaging token asynchronously, passing it to both
 * WebEngage and Iterable when it arrives.
 */
package za.co.gartetia.flapp

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.iterable.iterableapi.IterableApi
import com.webengage.sdk.android.LocationTrackingStrategy
import com.webengage.sdk.android.WebEngage
import com.webengage.sdk.android.WebEngageConfig
import com.webengage.webengage_plugin.WebengageInitializer
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor
import za.co.gartetia.flapp.util.IterableDataManager

class CustomApplication : Application() {
    companion object {
        const val FLUTTER_ENGINE_ID = "newLoginEngine"
        /**
         * Holds the Application itself rather than an Activity, so the static reference lives as
         * long as the process; it stays unset until onCreate runs.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context
    }
    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var flutterEngine: FlutterEngine
    var TAG = "CustomApplication"

    override fun onCreate() {
        super.onCreate()
        // Set first so that anything reading the companion context during the rest of startup
        // finds it assigned.
        context = this
        IterableDataManager.initializeIterableApi(this)
        flutterEngine = FlutterEngine(this)
        // Start executing Dart code to pre-warm the FlutterEngine.
        flutterEngine.dartExecutor.executeDartEntrypoint(
            DartExecutor.DartEntrypoint.createDefault(),
        )

        // Cache the FlutterEngine under FLUTTER_ENGINE_ID.
        FlutterEngineCache
            .getInstance()
            .put(FLUTTER_ENGINE_ID, flutterEngine)

        // Automatic GCM registration is turned off, so WebEngage gets its push token only through
        // setRegistrationID in the listener below.
        val config =
            WebEngageConfig
                .Builder()
                .setWebEngageKey(getString(R.string.webengage_licence_code))
                .setAutoGCMRegistrationFlag(false)
                .setLocationTrackingStrategy(LocationTrackingStrategy.ACCURACY_BEST)
                .setDebugMode(false)
                .build()
        WebengageInitializer.initialize(this, config)

        // FirebaseApp has to be initialized before FirebaseMessaging.getInstance is called on the
        // next line.
        FirebaseApp.initializeApp(this)
        FirebaseMessaging
            .getInstance()
            .token
            .addOnCompleteListener(object : OnCompleteListener<String?> {
                // Runs on completion, after onCreate has returned; a failed fetch only logs a
                // warning, so no token is registered for this launch.
                override fun onComplete(task: Task<String?>) {
                    if (!task.isSuccessful) {
                        Log.w(TAG, "Fetching FCM registration token failed", task.exception)
                        return
                    }

                    // Get new FCM registration token

                    if (task.result != null) {
                        // The same token goes to WebEngage and to Iterable, which depends on
                        // Iterable having been initialized at the start of onCreate.
                        val token = task.result.toString()
                        WebEngage.get().setRegistrationID(token)
                        IterableApi.getInstance().registerDeviceToken(token)
                        Log.w(TAG, "Token is null register")
                    } else {
                        Log.w(TAG, "Token is null")
                    }
                }
            })
    }
}
