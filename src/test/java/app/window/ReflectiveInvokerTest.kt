/*
 * Checks each kind of ReflectiveInvoker, whose first argument selects an action on the remaining
 * two arguments. The actions are probing a window-area component provider, unregistering listeners
 * from update, split and layout backends, opening shared preferences, locating a preference
 * data-store file and comparing reflected methods. The unregistering kinds are verified by the
 * method names they log, in call order.
 */
package app.window

import android.content.SharedPreferences
import androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate
import androidx.window.area.SafeWindowAreaComponentProvider
import androidx.window.embedding.*
import androidx.window.extensions.area.WindowAreaComponent
import androidx.window.layout.*
import app.callback.ListenerConsumer
import app.rec
import app.update.UpdateListener
import com.google.android.play.core.appupdate.AppUpdateManager
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class ReflectiveInvokerTest {
    // Supplies a getWindowAreaComponent method that returns null, for kind 0 to examine.
    class Extensions {
        fun getWindowAreaComponent(): WindowAreaComponent? = null
    }

    @Test
    fun everyKind() {
        val ctx = RuntimeEnvironment.getApplication()
        val log = mutableListOf<String>()
        assertEquals(true, ReflectiveInvoker(0, Extensions(), SafeWindowAreaComponentProvider(javaClass.classLoader)).invoke())
        ReflectiveInvoker(1, rec<AppUpdateManager>(log), UpdateListener { }).invoke()
        val consumer = ListenerConsumer { }
        ReflectiveInvoker(2, SplitController(rec<EmbeddingBackend>(log)), consumer).invoke()
        val tracker = WindowInfoTrackerImpl(rec<WindowBackend>(log))
        ReflectiveInvoker(3, tracker, consumer).invoke()
        ReflectiveInvoker(4, tracker, consumer).invoke()
        // Kinds 3 and 4 both end with unregisterLayoutChangeCallback on the same tracker and
        // consumer.
        assertEquals(listOf("unregisterListener", "removeSplitListenerForActivity", "unregisterLayoutChangeCallback", "unregisterLayoutChangeCallback"), log)
        // Kind 5 returns the same SharedPreferences instance the context gives for that name.
        assertSame(ctx.getSharedPreferences("p", 0), ReflectiveInvoker(5, ctx, "p").invoke() as SharedPreferences)
        // Kind 6 names the file by appending .preferences_pb to the data-store name.
        assertEquals("settings.preferences_pb", (ReflectiveInvoker(6, ctx, PreferenceDataStoreSingletonDelegate("settings")).invoke() as File).name)
        // Kind 7 gives true for the interface method length and false for append(CharSequence),
        // both checked against StringBuilder.
        assertEquals(true, ReflectiveInvoker(7, StringBuilder::class.java, CharSequence::class.java.getMethod("length")).invoke())
        assertEquals(false, ReflectiveInvoker(7, StringBuilder::class.java, Appendable::class.java.getMethod("append", CharSequence::class.java)).invoke())
    }
}
