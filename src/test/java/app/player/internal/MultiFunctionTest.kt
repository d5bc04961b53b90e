/*
 * Checks that MultiFunction, built from a receiver and a kind, applies a different mapping to the
 * value passed to apply for each of kinds 0 to 10. The receivers include media parts, Guava graph,
 * network and HTML escaping types, a type resolver and a Firestore parse context. Each assertion
 * checks either the returned value or a side effect on the receiver. Listeners come from recorder,
 * which accepts any call and returns null.
 */
package app.player.internal

import android.media.AudioManager
import android.os.Looper
import androidx.datastore.preferences.protobuf.z4_2
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.util.Clock
import androidx.media3.exoplayer.`StreamVolumeManager$Listener`
import androidx.media3.exoplayer.analytics.AnalyticsCollector
import androidx.media3.extractor.mp4.FragmentedMp4Extractor
import androidx.media3.extractor.mp4.Track
import com.google.common.graph.EndpointPair
import com.google.common.graph.GraphBuilder
import com.google.common.graph.NetworkBuilder
import com.google.common.graph.ValueGraphBuilder
import com.google.common.html.HtmlEscapers
import com.google.firebase.firestore.core.UserData
import graph.GraphHolder
import graph.GraphOwner
import graph.NetworkHolder
import loading.FutureHolder
import mapping.TrackSelectorHolder
import mapping.ValueHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MultiFunctionTest {
    @Test
    fun eachKindAppliesItsMapping() {
        val collector = recorder(AnalyticsCollector::class.java, mutableListOf())
        // Kind 0 hands back the collector it was built with.
        assertSame(collector, MultiFunction(collector, 0).apply(Clock.DEFAULT))

        val looper = Looper.getMainLooper()
        val controller = StreamVolumeController(RuntimeEnvironment.getApplication(),
            recorder(`StreamVolumeManager$Listener`::class.java, mutableListOf()), AudioManager.STREAM_MUSIC, looper, looper, Clock.DEFAULT)
        // The controller queues work on the looper when it is built, so the looper is idled before
        // the handler state is read.
        shadowOf(looper).idle()
        val state = controller.handler.get()
        assertTrue(controller.receiver != null)
        // Kind 1 returns the state unchanged and clears the controller's receiver, which was set
        // before.
        assertSame(state, MultiFunction(controller, 1).apply(state))
        assertNull(controller.receiver)

        val track = Track(1, C.TRACK_TYPE_VIDEO, 1000, 1000, 0, 0, Format.Builder().build(), 0, null, 4, null, null)
        // Kind 2 returns the track it was given.
        assertSame(track, MultiFunction(FragmentedMp4Extractor(), 2).apply(track))

        val holder = FutureHolder()
        // Kind 3 returns its argument and also completes the holder's future with it.
        assertEquals("x", MultiFunction(holder, 3).apply("x"))
        assertEquals("x", holder.future.get())

        // Kind 4 looks the argument up in the map held inside the two holders, so key a gives 1.
        assertEquals(1, MultiFunction(ValueHolder(TrackSelectorHolder(mapOf<Any, Any>("a" to 1))), 4).apply("a"))
        // Kind 5 escapes HTML, so <b> becomes &lt;b&gt;.
        assertEquals("&lt;b&gt;", MultiFunction(HtmlEscapers.htmlEscaper(), 5).apply("<b>"))

        val network = NetworkBuilder.directed().build<String, String>()
        network.addEdge("u", "v", "e")
        // Kind 6 maps an edge of the directed network to its endpoints, so e gives the ordered
        // pair u to v.
        assertEquals(EndpointPair.ordered("u", "v"), MultiFunction(z4_2(NetworkHolder(network)), 6).apply("e"))

        val valueGraph = ValueGraphBuilder.directed().build<String, Int>()
        valueGraph.putEdgeValue("u", "v", 5)
        // Kind 7 reads the value on the edge named by the endpoint pair, 5 here.
        assertEquals(5, MultiFunction(valueGraph, 7).apply(EndpointPair.ordered("u", "v")))

        val graph = GraphOwner(GraphBuilder.undirected().build<String>())
        // Unordered pairs compare equal in either order, so this checks only that an unordered
        // pair of the same two nodes comes back.
        assertEquals(EndpointPair.unordered("v", "u"), MultiFunction(GraphHolder(graph), 8).apply(EndpointPair.unordered("u", "v")))

        val variable = List::class.java.typeParameters[0]
        // Kind 9 resolves List's first type variable to String through the given mapping.
        assertEquals(String::class.java, MultiFunction(t8.TypeResolver(mapOf(variable to String::class.java)), 9).apply(variable))

        // Kind 10 returns an IllegalArgumentException rather than throwing it, and the message
        // includes the text passed in.
        val error = MultiFunction(UserData.ParseContext("a.b"), 10).apply("Unsupported type") as IllegalArgumentException
        assertTrue(error.message!!.contains("Unsupported type"))
    }
}
