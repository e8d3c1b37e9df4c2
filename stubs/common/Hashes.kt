// Stand-in for a class of Compose (a renderer, not on the class path; nothing here lays out or draws) (the hash of a Long), under the name the app's code names. It holds only the members app.viewmodels.LayoutUtilsKt uses.
package common

object Hashes {
    @JvmStatic
    fun ofLong(value: Long): Int = java.lang.Long.hashCode(value)
}
