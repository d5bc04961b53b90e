/*
 * Checks the two key kinds that KeyRecycler makes: array keys equal by size and element type, and
 * bitmap keys equal by size and config. offer puts either kind back into the recycler's keys.
 */
package app.pool

import android.graphics.Bitmap
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PoolKeysTest {
  @Test
  fun recyclerMakesKeysThatMatchAndGoBack() {
    val arrays = KeyRecycler(0)
    val a = arrays.createKey() as ArrayKey
    val b = arrays.createKey() as ArrayKey
    a.size = 4; a.type = IntArray::class.java; b.size = 4; b.type = IntArray::class.java
    assertEquals(a to a.hashCode(), b to b.hashCode())
    b.type = ByteArray::class.java
    assertNotEquals(a, b)
    // Seven offers of the same key leave five entries, so duplicates are queued until a limit
    // stops them.
    repeat(7) { a.offer() }
    assertEquals(5, arrays.keys.size)

    val bitmaps = KeyRecycler(1)
    val k = bitmaps.createKey() as BitmapKey
    k.size = 64; k.config = Bitmap.Config.ARGB_8888
    // toString puts the size in brackets and the config in parentheses.
    assertEquals("[64](ARGB_8888)", k.toString())
    val n = bitmaps.createKey() as BitmapKey
    n.size = 64
    // A key without a config differs from one with it until the configs match.
    assertNotEquals(k, n)
    n.config = Bitmap.Config.ARGB_8888
    assertEquals(k, n)
    k.offer()
    assertTrue(bitmaps.keys.contains(k))
  }
}
