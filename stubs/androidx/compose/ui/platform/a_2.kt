// Stand-in for a minified class of Compose, under the name the app's code names (Compose is a renderer
// and not on the class path). It holds only the members app.ui3.AppUiUtils uses.
package androidx.compose.ui.platform

object a_2 {
    /** [modifier] tagged [tag] for tests; nothing reads tags here, so it stays as is. */
    @JvmStatic
    fun a(modifier: j2.p_2, tag: String): j2.p_2 = modifier
}
