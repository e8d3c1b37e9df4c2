// Stand-in for a minified class of Compose's lazy lists, under the name the app's code names (Compose is a
// renderer and not on the class path; nothing here lays out or draws). It holds only the members
// app.signup.ui.UiHelpers uses.
package g1

/** Gives a lazy list's item provider (kind 5): its derived content, with no layout here to make items for. */
class j_2(
    private val content: x1.h2_2<*>,
    @JvmField val state: l1.u_2,
    @JvmField val intervals: l1.c_2,
    @JvmField val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = content.value
}
