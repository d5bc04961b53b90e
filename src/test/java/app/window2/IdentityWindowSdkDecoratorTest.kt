/*
 * Checks that IdentityWindowSdkDecorator.decorate returns the same WindowSdkExtensions instance it
 * receives.
 */
package app.window2

import androidx.window.WindowSdkExtensions
import org.junit.Assert.assertSame
import org.junit.Test

class IdentityWindowSdkDecoratorTest {
  @Test
  fun decorateGivesItsArgument() {
    val extensions = object : WindowSdkExtensions() {}
    assertSame(extensions, IdentityWindowSdkDecorator.decorate(extensions))
  }
}
