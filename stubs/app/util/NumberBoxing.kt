// Stand-in for the Kotlin runtime's boxing helper, under the name the app's code imports (the runtime's own is
// internal): boxes a number as the runtime does (Integer.valueOf).
package app.util

object NumberBoxing {
    @JvmStatic
    fun box(value: Int): Any = Integer.valueOf(value)
}
