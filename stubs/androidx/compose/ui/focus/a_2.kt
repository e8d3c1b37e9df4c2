// Stand-in for a minified class of Compose, under the name the app's code names (Compose is a renderer and
// not on the class path). It holds only the members app.signup.ui.UiHelpers uses.
package androidx.compose.ui.focus

object a_2 {
    /** [modifier] that [focusRequester] can move focus to; there is no window here to hold focus, so it stays as is. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(modifier: ui.ModifierChain, focusRequester: o2.t_2): ui.ModifierChain = modifier
}
