// Stand-in for a minified class of Compose, under the name the app's code names (Compose is a renderer and
// not on the class path). It holds only the members app.signup.ui.UiHelpers uses.
package androidx.compose.foundation.relocation

object a_2 {
    /** [modifier] that [requester] can bring into view; there is no window here to scroll, so it stays as is. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(modifier: j2.p_2, requester: n1.c_2): j2.p_2 = modifier
}
