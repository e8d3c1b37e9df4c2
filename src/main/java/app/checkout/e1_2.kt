package app.checkout

/** A state of the payment method list; [f] is the payment method code it shows. */
class e1_2(@JvmField val f: Any?)
