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
    MASTERPASS
}
