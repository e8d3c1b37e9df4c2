package app.checkout

/**
 * The payment method list's interactor: [u] reads its current state (a [PaymentMethodListState]) through b.
 * Other callers may add the members they use.
 */
class PaymentMethodListInteractor(@JvmField val u: Source) : z_2.Picker {
    class Source(@JvmField val b: () -> Any?)

    /** The payment methods the list offers, in order. */
    @JvmField
    var q: List<z_2.Method> = emptyList()

    /** The code of the method or wallet the customer tapped last, null before a tap. */
    @JvmField
    var picked: String? = null

    override fun a(code: String) {
        picked = code
    }
}
