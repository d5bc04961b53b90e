/*
 * Checks the five predicates that ClassFilter selects by index, each on the kind of input it
 * accepts: map entries, nullable values, MIME type strings, classpath classes and Class objects.
 */
package app.network

import com.google.common.reflect.ClassPath
import java.util.AbstractMap.SimpleEntry
import org.junit.Assert.assertEquals
import org.junit.Test

class ClassFilterTest {
  @Test
  fun eachPredicate() {
    val f = (0..4).map { ClassFilter(it) }
    // Predicate 0 rejects an entry with a null key, and predicate 1 rejects null itself.
    assertEquals(listOf(true, false), listOf(SimpleEntry("k", 1), SimpleEntry(null, 1)).map { f[0].apply(it) })
    assertEquals(listOf(true, false), listOf("x", null).map { f[1].apply(it) })
    // Predicate 2 accepts JSON and VTT in any letter case, as Text/VTT shows, and rejects plain
    // text, HTML, XML and the empty string.
    assertEquals(listOf(true, true, false, false, false, false),
      listOf("application/json", "Text/VTT", "text/plain", "text/html", "application/xml", "").map { f[2].apply(it) })
    val classes = ClassPath.from(javaClass.classLoader).getAllClasses().filter { it.packageName == "com.google.firestore.v1" }
    // Predicate 3 separates the top-level Pipeline class from its nested Stage class, both found
    // by scanning the classpath.
    assertEquals(mapOf("Pipeline" to true, "Pipeline\$Stage" to false),
      classes.filter { it.simpleName == "Pipeline" || it.simpleName == "Stage" }.associate { it.name.substringAfterLast('.') to f[3].apply(it) })
    assertEquals(listOf(true, false), listOf(Runnable::class.java, String::class.java).map { f[4].apply(it) })
  }
}
