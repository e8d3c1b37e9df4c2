// Stand-in for the card payment SDK's Compose UI, under the name the app's code names (the payment
// processor's SDK is not rebuilt; Compose is a renderer and not on the class path).
// It holds only the members app.payment3.FunctionDispatcher uses.
package app.components

object FormComponents {
    /** An input titled [title]; [onResult] would get its errors. There is no window here to draw it in. */
    @JvmStatic
    fun TitledInput(title: String, layout: app.common.Const, onResult: (Map<String, String?>?) -> Unit, composer: x1.o_2, changed: Int) {
    }

    /** A panel of three switches with their callbacks; nothing is drawn, so none runs. */
    @JvmStatic
    fun CallbackPanel(first: (Boolean) -> Unit, second: (Boolean) -> Unit, third: (Boolean) -> Unit, composer: x1.o_2, changed: Int) {
    }
}
