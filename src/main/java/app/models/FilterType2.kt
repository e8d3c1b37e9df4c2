package app.models

/**
 * The payment methods a checkout may offer; the API names them "credit-card", "paypal" and
 * "moviecard".
 */
enum class FilterType2 {
    CREDITCARD,
    PAYPAL,
    MOVIECARD,
    NIP,
    MASTERPASS;

    /** Whether this method is the one chosen on the payment screen (the list shows it highlighted). */
    @JvmField
    var selected: Boolean = false

    /** Only a credit card is paid with a card token. */
    fun requiresCardToken(): Boolean = this == CREDITCARD

    /** PayPal, movie card and Masterpass pay from a wallet source that must be set. */
    fun requiresWalletPayment(): Boolean = this == PAYPAL || this == MOVIECARD || this == MASTERPASS
}
