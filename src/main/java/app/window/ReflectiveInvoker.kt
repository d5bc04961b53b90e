/*
 * Wraps one of several small reflective checks or listener removals in a single function object,
 * chosen by kind and applied to a target and an optional argument. Kind 0 and the fallback return
 * a Boolean that says whether a public method exists with the expected return type. Kinds 1 to 4
 * unregister a listener and return Unit. Kinds 5 and 6 return a SharedPreferences instance or the
 * file behind a preferences data store. The file-level suppression lets the code reach members
 * that Kotlin would otherwise treat as invisible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.window

import android.content.Context
import androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.window.area.SafeWindowAreaComponentProvider
import androidx.window.embedding.SplitController
import androidx.window.layout.WindowInfoTrackerImpl
import androidx.window.reflection.ReflectionUtils
import app.callback.ListenerConsumer
import app.update.UpdateListener
import com.google.android.play.core.appupdate.AppUpdateManager
import java.lang.reflect.Method

class ReflectiveInvoker(
    val kind: Int,
    val target: Any,
    val argument: Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val getterMethod =
                    target::class.java.getMethod("getWindowAreaComponent")
                if (!ReflectionUtils.isPublic(getterMethod)) {
                    return false
                }
                return ReflectionUtils.doesReturn(
                    getterMethod,
                    SafeWindowAreaComponentProvider.getWindowAreaComponentClass(
                        argument as SafeWindowAreaComponentProvider
                    )
                )
            }

            1 -> {
                val listener = argument as UpdateListener
                val mgr = target as AppUpdateManager
                mgr.unregisterListener(listener)
                return Unit
            }

            2 -> {
                val consumer = argument as ListenerConsumer
                val ctrl = target as SplitController
                ctrl.a.removeSplitListenerForActivity(consumer)
                return Unit
            }

            3 -> {
                val tracker = target as WindowInfoTrackerImpl
                tracker.b.unregisterLayoutChangeCallback(argument as ListenerConsumer)
                return Unit
            }

            // Has the same effect as kind 3; only the tracker is held in a local first.
            4 -> {
                val tracker = target as WindowInfoTrackerImpl
                val rawTracker = tracker.b
                rawTracker.unregisterLayoutChangeCallback(argument as ListenerConsumer)
                return Unit
            }

            5 -> {
                val key = argument as String
                val ctx = target as Context
                // MODE_PRIVATE keeps the preferences file private to this app, and the key names
                // the file.
                return ctx.getSharedPreferences(key, Context.MODE_PRIVATE)
            }

            6 -> {
                val ctx = target as Context
                val helper = argument as PreferenceDataStoreSingletonDelegate
                return ctx.preferencesDataStoreFile(helper.a)
            }

            else -> {
                val cls = target as Class<*>
                val source = argument as Method
                // Matches by name and exact parameter types, so an overload with other parameters
                // is not found. Because && stops at the first false, the return type is checked
                // only for a public method.
                val implementedMethod = cls.getMethod(source.name, *source.parameterTypes)
                return ReflectionUtils.isPublic(implementedMethod) && ReflectionUtils.doesReturn(
                    implementedMethod,
                    source.returnType
                )
            }
        }
    }
}
