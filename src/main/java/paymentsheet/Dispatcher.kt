package paymentsheet

/** Takes the payment sheet's user actions. */
fun interface Dispatcher {
    fun dispatch(action: Any)
}
