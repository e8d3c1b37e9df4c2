// Stand-in for a minified class of the card payment SDK's Link screens, under the name the app's code
// names (the payment processor's SDK is not rebuilt; Compose is a renderer and not on the class path).
// Only what app.checkout.ComposeLambdaWrapper uses.
package da

import kotlinx.coroutines.CoroutineScope

/**
 * The add-payment-method sheet's choice ([kind] 8): the chosen method goes to [onAddPaymentMethod],
 * then [onDismissSheet] closes the sheet.
 */
class t_2(
    @JvmField val onDismissSheet: Function1<*, *>,
    @JvmField val scope: CoroutineScope,
    @JvmField val onAddPaymentMethod: Function1<*, *>,
    @JvmField val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(choice: Any?) {
        (onAddPaymentMethod as Function1<Any?, Any?>).invoke(choice)
        (onDismissSheet as Function1<Any?, Any?>).invoke(null)
    }
}
