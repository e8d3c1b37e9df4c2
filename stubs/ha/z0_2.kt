// Stand-in for a minified class of the payment processor's SDK (its payment sheet), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt). It holds only the
// members app.checkout.PaymentSheetLambda and
// app.user.ActionDispatcher use.
package ha

/** A failure callback: [invoke] hands the error to [receiver], when it takes one. */
class z0_2(@JvmField val receiver: Any?, @JvmField val kind: Int) {
    @Suppress("UNCHECKED_CAST")
    fun invoke(error: Throwable) {
        (receiver as? (Throwable) -> Any?)?.invoke(error)
    }

    /** Kind 10: [receiver] is the FragmentManager (or null); the fragment shown in [container] is removed. */
    fun invoke(container: androidx.fragment.app.FragmentContainerView) {
        val manager = receiver as androidx.fragment.app.FragmentManager? ?: return
        val fragment = manager.findFragmentById(container.id) ?: return
        if (!manager.isStateSaved) {
            manager.beginTransaction().remove(fragment).commitNow()
        }
    }
}
