/*
 * Decorator that hands back the given WindowSdkExtensions unchanged, so no behaviour is altered.
 */
package app.window2

import androidx.window.WindowSdkExtensions
import androidx.window.WindowSdkExtensionsDecorator

object IdentityWindowSdkDecorator : WindowSdkExtensionsDecorator {
    override fun decorate(windowSdkExtensions: WindowSdkExtensions) = windowSdkExtensions
}
