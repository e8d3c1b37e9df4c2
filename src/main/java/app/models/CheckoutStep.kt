package app.models

/**
 * The steps of a purchase in the order the checkout walks them. OTHER stands before the first
 * step and is never shown in the stepper.
 */
enum class CheckoutStep {
    OTHER,
    SELECT_TICKET,
    SELECT_SEAT,
    ADDITIONAL_PRODUCTS,
    SELECT_PAYMENT_SUGGESTION,
    SELECT_PAYMENT_METHOD;

    companion object {
        /** The candy bar is the additional-products step. */
        @JvmField
        val CANDY_BAR = ADDITIONAL_PRODUCTS

        @JvmField
        val steps: List<CheckoutStep> = entries.toList()
    }
}
