package app.models

/**
 * How a ticket or product is paid: with loyalty points, with passes, or with money. The API's
 * purchase modes map onto these in Navigator.parsePurchaseMode.
 */
enum class PaymentMethod {
    POINTS,
    PASSES,
    CASH
}
