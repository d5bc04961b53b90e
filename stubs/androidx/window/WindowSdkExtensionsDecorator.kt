// Stand-in for androidx.window's internal WindowSdkExtensionsDecorator (same shape), which
// IdentityWindowSdkDecorator implements from outside the library.
package androidx.window

interface WindowSdkExtensionsDecorator {
    fun decorate(windowSdkExtensions: WindowSdkExtensions): WindowSdkExtensions
}
