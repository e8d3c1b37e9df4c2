// Stand-in for a minified class of Compose's lazy lists, under the name the app's code names (Compose is a
// renderer and not on the class path; nothing here lays out or draws). It holds only the members
// app.signup.ui.UiHelpers uses.
package l1

/** Reads the latest list content from its state (kind 0). */
class j_2(private val latestContent: x1.h2_2<*>, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = latestContent.value
}
