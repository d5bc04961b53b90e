/*
 * Tests the small network helpers one by one. They cover a byte-array upload provider feeding a
 * sink in chunks, RequestHelper forwarding each setting to a request builder, a URI resolver and a
 * factory of sources that refuse to open. They also cover a status listener, a map wrapper that
 * hides its null key, and ObjectSupplier giving a different object per index.
 */
package app.network

import android.net.Uri
import android.net.http.UploadDataSink
import android.net.http.RecordingUrlRequestBuilder
import android.util.Base64
import androidx.media3.common.util.ConditionVariable
import androidx.media3.datasource.*
import androidx.media3.exoplayer.DefaultLoadControl
import com.google.common.util.concurrent.*
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import java.util.concurrent.locks.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkJobsTest {
  /**
   * Records read and rewind callbacks as strings so their order can be compared; the error
   * callbacks record nothing.
   */
  private class Sink : UploadDataSink() {
    val events = ArrayList<String>()
    override fun onReadSucceeded(finalChunk: Boolean) { events += "read $finalChunk" }
    override fun onReadError(e: Exception) {}
    override fun onRewindSucceeded() { events += "rewind" }
    override fun onRewindError(e: Exception) {}
  }

  @Test
  fun uploadProviderReadsInChunksAndRewinds() {
    val provider = ByteArrayUploadProvider(ByteArray(10) { it.toByte() })
    val sink = Sink()
    // An 8-byte buffer over 10 bytes of data takes two reads: the first fills all 8 and the second
    // writes the last 2, leaving position 2.
    val buffer = ByteBuffer.allocate(8)
    provider.read(sink, buffer)
    // Resetting the position lets the second read write from the buffer's start.
    buffer.clear()
    provider.read(sink, buffer)
    assertEquals(10L to 2, provider.length to buffer.position())
    provider.rewind(sink)
    // Rewinding moves the read offset back to 0 and reports the rewind to the sink; finalChunk
    // stays false on both reads, even the one that reached the end.
    assertEquals(0, provider.offset)
    assertEquals(listOf("read false", "read false", "rewind"), sink.events)
  }

  @Test
  fun requestHelperSetsTheRequest() {
    val builder = RecordingUrlRequestBuilder()
    val provider = ByteArrayUploadProvider(ByteArray(1))
    val executor = Executor { it.run() }
    RequestHelper.addUserAgent(builder, "agent")
    RequestHelper.setHttpMethod(builder, "POST")
    RequestHelper.enableDirectExecutor(builder)
    RequestHelper.setUploadDataProvider(builder, provider, executor)
    RequestHelper.addRangeHeader(builder, "bytes=0-")
    RequestHelper.addHeader(builder, "X-A", "b")
    // The builder logs arguments in call order: headers appear as name then value, and the direct
    // executor as true.
    assertEquals(listOf("User-Agent", "agent", "POST", true, provider, executor, "Range", "bytes=0-", "X-A", "b"), builder.calls)
  }

  @Test
  fun uriResolverGivesItsArrayForAnyUri() {
    val data = byteArrayOf(1, 2, 3)
    assertSame(data, ByteArrayUriResolver(data).resolve(Uri.parse("data:x")))
  }

  @Test
  fun placeholderFactoryMakesUnopenableSources() {
    val factory = PlaceholderSourceFactory()
    val source = factory.createDataSource()
    assertTrue(source is PlaceholderDataSource)
    // Each call builds a new source, and opening one fails with IOException whatever the spec.
    assertNotSame(source, factory.createDataSource())
    assertThrows(IOException::class.java) { source.open(DataSpec(Uri.parse("data:x"))) }
  }

  @Test
  fun statusListenerStoresStatusAndOpens() {
    val statuses = IntArray(1)
    val condition = ConditionVariable()
    // onStatus stores the status in the array's only slot and opens the condition, which would
    // release a thread blocked on it.
    StatusListener(statuses, condition).onStatus(7)
    assertEquals(7, statuses[0])
    assertTrue(condition.isOpen)
  }

  @Test
  fun nullKeyMapHidesTheNullKey() {
    // The wrapper must act as if the null-key entry were absent: size 2, neither that key nor its
    // value is found, and a null lookup gives null.
    val map = NullKeyMap(hashMapOf(null to listOf(0), "a" to listOf(1), "b" to listOf(2)))
    assertEquals(2, map.size)
    assertFalse(map.containsKey(null))
    assertFalse(map.containsValue(listOf(0)))
    assertEquals(null to listOf(1), map[null] to map["a"])
    assertEquals(setOf("a", "b"), map.keys)
    assertEquals(mapOf("a" to listOf(1), "b" to listOf(2)), map)
    // Equality and hashCode must match a plain map of the two remaining entries, so the wrapper
    // can stand where such a map is compared.
    assertEquals(mapOf("a" to listOf(1), "b" to listOf(2)).hashCode(), map.hashCode())
    // A map whose only entry has the null key is therefore empty.
    assertTrue(NullKeyMap(hashMapOf(null to listOf(0))).isEmpty())
  }

  @Test
  fun objectSupplierEachKind() {
    val executor = ObjectSupplier(0).get() as ListeningExecutorService
    assertEquals(42, executor.submit<Int> { 42 }.get())
    // The executor is shut down so its threads do not outlive the test.
    executor.shutdown()
    // Index 1 fails with an IllegalStateException whose cause is a ClassNotFoundException.
    val noEffect = assertThrows(IllegalStateException::class.java) { ObjectSupplier(1).get() }
    assertTrue(noEffect.cause is ClassNotFoundException)
    assertTrue(ObjectSupplier(2).get() is t4_2)
    assertFalse((ObjectSupplier(3).get() as m4_2).fair)
    // Index 4 gives a non-fair ReentrantLock, and index 5 a read-write lock.
    assertFalse((ObjectSupplier(4).get() as ReentrantLock).isFair)
    assertTrue(ObjectSupplier(5).get() is ReentrantReadWriteLock)
    assertTrue(ObjectSupplier(6).get() is DefaultLoadControl)
    // Index 7 gives 16 characters that decode as URL-safe Base64 to 12 bytes; 12 bytes times 4/3
    // is exactly 16 characters with no padding, so both lengths agree.
    val id = ObjectSupplier(7).get() as String
    assertEquals(16, id.length)
    assertEquals(12, Base64.decode(id, Base64.URL_SAFE).size)
    assertThrows(IllegalStateException::class.java) { ObjectSupplier(8).get() }
  }
}
