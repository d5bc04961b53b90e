/*
 * Checks that RandomAdapter takes each draw from the wrapped Random in call order, shown by a
 * second Random with the same seed giving the same values, and that setSeed throws afterwards.
 */
package app.random

import kotlin.random.Random
import org.junit.Assert.*
import org.junit.Test

class RandomAdapterTest {
  @Test
  fun drawsComeFromImplAndSeedIsSetOnce() {
    val adapter = RandomAdapter(Random(7))
    val same = Random(7)
    assertEquals(listOf(same.nextInt(), same.nextInt(10), same.nextLong()), listOf(adapter.nextInt(), adapter.nextInt(10), adapter.nextLong()))
    assertThrows(UnsupportedOperationException::class.java) { adapter.setSeed(1) }
  }
}
