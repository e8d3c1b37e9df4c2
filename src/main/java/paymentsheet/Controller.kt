package paymentsheet

/** Handles the payment sheet's actions. */
fun interface Controller {
    fun handle(action: Any)
}
