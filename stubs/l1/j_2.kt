// Stand-in for a minified class of Compose's lazy lists, under the name the app's code names (Compose is a
// renderer and not on the class path; nothing here lays out or draws). It holds only the members
// app.signup.ui.UiHelpers and app.billboard3.ContinuationTask use.
package l1

/** Reads the latest list content from its state (kind 0), or a text field's value from its state (kind 3). */
class j_2(private val latestContent: x1.h2_2<*>, @JvmField val kind: Int) : () -> Any? {
    private var source: x1.w0_2<*>? = null

    constructor(state: x1.w0_2<*>, kind: Int) : this(x1.h2_2<Any?>(null), kind) {
        source = state
    }

    override fun invoke(): Any? = source?.value ?: latestContent.value
}
