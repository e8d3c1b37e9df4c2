// Stand-in for a minified class of Compose (Modifier), under the name the app's code names (Compose is a
// renderer and not on the class path). It holds only the members its callers use (com.bumptech.glide.c_2,
// app.signup.ui.UiHelpers). It is the same modifier as ui.ModifierChain, the name the first commit's own
// Compose pieces use, so every p_2 is one.
package j2

/** A modifier: a chain of layout, drawing and semantics elements, which nothing here renders. */
interface p_2 : ui.ModifierChain {
    /** This modifier followed by [other]; the empty modifier (m_2.a) drops out. */
    fun e(other: p_2): p_2 = when {
        other === m_2.a || other === Companion -> this
        this === m_2.a || this === Companion -> other
        else -> Chain(this, other)
    }

    /** The empty modifier under Compose's real name (`Modifier`, for app.checkout.CheckoutContentLambda). */
    companion object : p_2

    /** Two modifiers: [outer] applied before [inner]. */
    class Chain(@JvmField val outer: p_2, @JvmField val inner: p_2) : p_2
}
