// Stand-in for the native scope of Sentry's NDK crash reporter (a native library, not rebuilt):
// breadcrumbs and the trace handed to the native layer go nowhere.
package io.sentry.ndk

object NativeScope {
    @JvmStatic
    fun nativeAddBreadcrumb(
        level: String?, message: String?, category: String?, type: String?, timestamp: String?, data: String?
    ) {
    }

    @JvmStatic
    fun nativeSetTrace(traceId: String?, spanId: String?) {
    }
}
