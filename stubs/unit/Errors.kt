// Stand-in for a class of Compose (a renderer, not on the class path; nothing here lays out or draws)'s units (reports a wrong use without stopping), under the name the app's
// code names. It holds only the members app.viewmodels.LayoutUtilsKt uses.
package unit

object Errors {
    @JvmStatic
    fun report(message: String) {
        android.util.Log.w("Units", message)
    }
}
