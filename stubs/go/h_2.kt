// Stand-in for a minified class of the payment processor's SDK (its Link theme), under the name the app's
// code names (the SDK is not served in this form and is not rebuilt; Compose is a renderer and not on the
// class path). It holds only the members its callers use (app.signup.ui.UiHelpers).
package go

import x1.CompositionLocal

/** The Link theme's composition locals ([b] icons, [c] colours, [d] spacing) and the theme itself ([a]). */
object h_2 {
    @JvmField
    val b = CompositionLocal { f_2() }

    @JvmField
    val c = CompositionLocal { c_2() }

    @JvmField
    val d = CompositionLocal { d_2() }

    /** Composes [content] inside the Link theme; with no providers here, its locals keep their defaults. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(darkTheme: Any?, content: f2.f_2, composer: x1.o_2, changed: Int) {
        content.invoke(composer, 0)
    }
}
