// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.cinema.CouponsLazyInitializer
// and app.checkout.PaymentSheetLambda use and does no payment work.
package xo

/** The payment method's parameters; [a] is whether it is kept for later. */
class q6_2(@JvmField val a: Any?) {
    @JvmField var code: String? = null
    @JvmField var requiresMandate = false
    @JvmField var billingDetails: i5_2? = null
    @JvmField var extras: e5_2? = null
    @JvmField var productUsage: Set<*> = emptySet<Any?>()
    @JvmField var clientAttributionMetadata: l_2? = null
    @JvmField var params: Map<*, *> = emptyMap<Any?, Any?>()

    /** The parameters of a [code] payment method built from its form (for app.signup.ui.UiHelpers). */
    constructor(
        code: String,
        requiresMandate: Boolean,
        billingDetails: i5_2?,
        extras: e5_2?,
        productUsage: Set<*>,
        clientAttributionMetadata: l_2,
        params: Map<*, *>,
        @Suppress("UNUSED_PARAMETER") defaults: Int
    ) : this(null) {
        this.code = code
        this.requiresMandate = requiresMandate
        this.billingDetails = billingDetails
        this.extras = extras
        this.productUsage = productUsage
        this.clientAttributionMetadata = clientAttributionMetadata
        this.params = params
    }

    /** The parameters of a [type] payment method (for app.checkout.PaymentSheetLambda's bank account). */
    constructor(
        type: s5,
        @Suppress("UNUSED_PARAMETER") card: Any?,
        usBankAccount: o6_2?,
        @Suppress("UNUSED_PARAMETER") link: Any?,
        @Suppress("UNUSED_PARAMETER") sepa: Any?,
        billingDetails: i5_2?,
        extras: e5_2?,
        clientAttributionMetadata: l_2?,
        @Suppress("UNUSED_PARAMETER") defaults: Int
    ) : this(null) {
        this.code = type.code
        this.usBankAccount = usBankAccount
        this.billingDetails = billingDetails
        this.extras = extras
        this.clientAttributionMetadata = clientAttributionMetadata
    }

    @JvmField var usBankAccount: o6_2? = null
}
