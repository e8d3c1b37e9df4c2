package app.stripe

/** What the checkout does with the card sheet's outcome: an error, or a confirmed payment. */
class PaymentCallbacks(
    val onError: (Throwable) -> Unit,
    val onConfirm: () -> Any?
)
