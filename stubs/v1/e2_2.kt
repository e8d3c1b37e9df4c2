// Stand-in for a minified class of Compose Material, under the name the app's code names (Compose is a
// renderer and not on the class path). It holds only the members app.ui3.AppUiUtils uses.
package v1

/** The theme values in scope: [b] the colour scheme, [d] the typography. */
object e2_2 {
    @JvmStatic
    fun b(composer: x1.o_2): q0_2 = composer.j(s0_2.a) as q0_2

    @JvmStatic
    fun d(composer: x1.o_2): s4_2 = composer.j(t4_2.b) as s4_2
}
