// Stand-in for a class of Compose (a renderer, not on the class path; nothing here lays out or draws)'s units (packed dp sizes: width's float bits high, height's low), under
// the name the app's code names. It holds only the members app.viewmodels.LayoutUtilsKt uses.
package unit

object DpSizes {
    @JvmStatic
    fun width(size: Long): Float = java.lang.Float.intBitsToFloat((size ushr 32).toInt())

    @JvmStatic
    fun height(size: Long): Float = java.lang.Float.intBitsToFloat((size and 0xFFFFFFFFL).toInt())
}
