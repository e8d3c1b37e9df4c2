// Stand-in for the card payment SDK's Compose UI, under the name the app's code names (the payment
// processor's SDK is not rebuilt; Compose is a renderer and not on the class path).
// It holds only the members app.payment3.FunctionDispatcher uses.
package app.dialogs

object DialogComposables {
    /** A dialog with [message] and its two buttons' actions; there is no window here to show it in. */
    @JvmStatic
    fun ConfirmDialog(changed: Int, message: String, onDismiss: () -> Any?, onConfirm: () -> Any?, composer: x1.o_2) {
    }
}
