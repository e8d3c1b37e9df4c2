// Stand-in for a class of Compose (a renderer, not on the class path; nothing here lays out or draws) (the hash of an Int), under the name the app's code names. It holds only the members app.viewmodels.LayoutUtilsKt uses.
package util

object Ints {
    @JvmStatic
    fun hash(value: Int): Int = Integer.hashCode(value)
}
