package app.models

/**
 * The payment gateway a transaction is paid through, from its payment_gateway value.
 */
enum class DisplayMode {
    NONE,
    SMART,
    DEUNA,
    STRIPE,
    STRIPE_NATIVE
}
