// Stand-in for the card payment SDK's Compose UI, under the name the app's code names (the payment
// processor's SDK is not rebuilt; Compose is a renderer and not on the class path).
// It holds only the members app.payment3.FunctionDispatcher uses.
package app.prompt

/** What a prompt asks. */
class PromptModel

object PromptViews {
    /** A prompt with its two buttons' actions; there is no window here to show it in, so neither runs. */
    @JvmStatic
    fun PromptDialog(prompt: PromptModel, onDismiss: () -> Any?, onConfirm: () -> Any?, composer: x1.o_2, changed: Int) {
    }
}
