package app.checkout

/** A state of the payment method list; [f] is the payment method code it shows. */
class PaymentMethodListState(@JvmField val f: Any?)
