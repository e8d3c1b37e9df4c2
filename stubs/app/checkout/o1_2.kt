// Stand-in for a minified class of the card payment SDK's Link screens, under the name the app's code
// names (the payment processor's SDK is not rebuilt; Compose is a renderer and not on the class path).
// Only what app.checkout.ComposeLambdaWrapper uses.
package app.checkout

/** A Link screen's close action ([kind] 1): the form to clear goes to [navigateAndClearStack]. */
class o1_2(@JvmField val navigateAndClearStack: Function1<*, *>, @JvmField val clearForm: gq.l_2, @JvmField val kind: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        (navigateAndClearStack as Function1<Any?, Any?>).invoke(clearForm)
        return Unit
    }
}
