// Stand-in for a minified class of Compose's lazy lists, under the name the app's code names (Compose is a
// renderer and not on the class path; nothing here lays out or draws). It holds only the members
// app.signup.ui.UiHelpers uses.
package androidx.compose.foundation.lazy.layout

object c_2 {
    /** [modifier] with a lazy layout's semantics; nothing reads semantics here, so it stays as is. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(modifier: j2.p_2, itemProvider: Any?, semanticState: l1.d_2, orientation: i1.m0_2, userScrollEnabled: Boolean): j2.p_2 =
        modifier
}
