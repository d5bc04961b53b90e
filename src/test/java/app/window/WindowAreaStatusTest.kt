/*
 * Tests WindowAreaStatusProducer, which runs inside a callbackFlow. It registers rear-display and
 * presentation status listeners on the controller's component, emits status lists into the
 * channel, and removes both listeners once collection stops. A second test checks that
 * IdentityAreaDecorator returns the controller it is given.
 */
package app.window

import androidx.window.area.WindowAreaControllerImpl
import androidx.window.extensions.area.*
import androidx.window.extensions.core.util.function.Consumer
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WindowAreaStatusTest {
    /**
     * Keeps the registered listeners, so the test can call them directly and then check that they
     * were removed.
     */
    class Component : WindowAreaComponent {
        val rear = mutableListOf<Consumer<Int>>()
        val presentation = mutableListOf<Consumer<ExtensionWindowAreaStatus>>()
        override fun addRearDisplayStatusListener(c: Consumer<Int>) { rear += c }
        override fun removeRearDisplayStatusListener(c: Consumer<Int>) { rear -= c }
        override fun addRearDisplayPresentationStatusListener(c: Consumer<ExtensionWindowAreaStatus>) { presentation += c }
        override fun removeRearDisplayPresentationStatusListener(c: Consumer<ExtensionWindowAreaStatus>) { presentation -= c }
    }

    @Test
    fun statusesFlowThroughTheChannelAndListenersGoOnClose() = runBlocking {
        val component = Component()
        val controller = WindowAreaControllerImpl(component, 3)
        val flow = callbackFlow<Any?> { WindowAreaStatusProducer(controller)(this) }
        // Starting undispatched runs the collector up to its first suspension, so the producer has
        // registered its listeners before they are read below.
        val got = async(start = CoroutineStart.UNDISPATCHED) { flow.take(2).toList() }
        yield()
        component.rear.single().accept(2)
        component.presentation.single().accept(ExtensionWindowAreaStatus { 1 })
        // The first emission holds only the rear status 2, and the second holds both 1 and 2; each
        // is sorted before comparing.
        assertEquals(listOf(listOf(2), listOf(1, 2)), got.await().map { (it as List<*>).sortedBy { v -> v as Int } })
        // Yielding lets the finished flow run its cleanup, after which no listener remains on
        // either list.
        yield()
        assertEquals(0, component.rear.size + component.presentation.size)
    }

    @Test
    fun decoratorKeepsTheController() {
        val controller = WindowAreaControllerImpl(Component(), 1)
        assertSame(controller, IdentityAreaDecorator.decorate(controller))
    }
}
