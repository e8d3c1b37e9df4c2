// Stand-in for the minified name of Sentry's window-manager access (sentry-android-replay is not
// on the class path): the framework's global window manager (b) and its private list of root
// views (c), both looked up once by reflection; null where the platform has neither.
package io.sentry.android.replay

import java.lang.reflect.Field

object v_2 {
    private val globalClass: Class<*>? by lazy {
        runCatching { Class.forName("android.view.WindowManagerGlobal") }.getOrNull()
    }

    @JvmField
    val b: Lazy<Any?> = lazy {
        runCatching { globalClass?.getMethod("getInstance")?.invoke(null) }.getOrNull()
    }

    @JvmField
    val c: Lazy<Field?> = lazy {
        runCatching { globalClass?.getDeclaredField("mViews")?.apply { isAccessible = true } }.getOrNull()
    }
}
