// Stand-in for a minified class of Compose, under the name the app's code names (Compose is a renderer and
// not on the class path). It holds only the members app.signup.ui.UiHelpers uses.
package g2

object l_2 {
    /**
     * The value [init] gives, kept across recreation (rememberSaveable). A composition runs once here and
     * nothing is saved, so [init] gives it.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(inputs: Array<out Any?>, saver: Any?, init: () -> Any?, composer: x1.o_2, changed: Int, defaults: Int): Any? = init.invoke()
}
