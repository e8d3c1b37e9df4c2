// Stand-in for a class of Compose (a renderer, not on the class path; nothing here lays out or draws)'s units (comparing unit types), under the name the app's code names. It holds only the members app.viewmodels.LayoutUtilsKt uses.
package unit

object UnitTypes {
    @JvmStatic
    fun same(a: Long, b: Long): Boolean = a == b
}
