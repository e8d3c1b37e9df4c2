// Stand-in for a minified class of Compose, under the name the app's code names (Compose is a renderer
// and not on the class path). It holds only the members app.ui3.AppUiUtils uses.
package q3

object n_2 {
    /** [modifier] with the semantics that [properties] sets; nothing reads semantics here, so it stays as is. */
    @JvmStatic
    fun a(modifier: j2.p_2, mergeDescendants: Boolean, properties: Function1<Any?, Unit>): j2.p_2 = modifier
}
