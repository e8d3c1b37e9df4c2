package app.models

/**
 * The steps of a purchase. The continue button's label goes by the ordinal of the step that
 * PaymentStateLambda maps the current one to (0 "end" ... 5 "go to payment method"), so the
 * entries stand in that order; [steps] gives the order the checkout walks them. OTHER stands
 * before the first step and is never shown in the stepper.
 */
enum class CheckoutStep {
    SELECT_PAYMENT_METHOD,
    SELECT_TICKET,
    OTHER,
    SELECT_SEAT,
    ADDITIONAL_PRODUCTS,
    SELECT_PAYMENT_SUGGESTION;

    companion object {
        /** The candy bar is the additional-products step. */
        @JvmField
        val CANDY_BAR = ADDITIONAL_PRODUCTS

        @JvmField
        val steps: List<CheckoutStep> =
            listOf(OTHER, SELECT_TICKET, SELECT_SEAT, ADDITIONAL_PRODUCTS, SELECT_PAYMENT_SUGGESTION, SELECT_PAYMENT_METHOD)
    }
}
