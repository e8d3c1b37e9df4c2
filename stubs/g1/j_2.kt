// Stand-in for a minified class of Compose's lazy lists, under the name the app's code names (Compose is a
// renderer and not on the class path; nothing here lays out or draws). It holds only the members
// app.signup.ui.UiHelpers and app.billboard3.ContinuationTask use.
package g1

/** Gives a lazy list's item provider (kind 5): its derived content, with no layout here to make items for. */
class j_2(
    private val content: x1.h2_2<*>,
    @JvmField val state: l1.u_2,
    @JvmField val intervals: l1.c_2,
    @JvmField val kind: Int
) : () -> Any? {
    private var node: i1.j_2? = null
    private var animator: i1.a2_2? = null
    private var spec: i1.e_2? = null

    /** After a frame of bringing content into view (kind 1): the scroll still to go is measured again. */
    constructor(node: i1.j_2, animator: i1.a2_2, spec: i1.e_2, kind: Int) :
        this(x1.h2_2<Any?>(null), l1.u_2(), l1.c_2(), kind) {
        this.node = node
        this.animator = animator
        this.spec = spec
    }

    override fun invoke(): Any? {
        val node = node ?: return content.value
        animator!!.e = i1.j_2.y0(node, spec!!)
        return Unit
    }
}
