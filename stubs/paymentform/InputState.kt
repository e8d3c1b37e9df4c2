// Stand-in for the payment form's input state under the name the app's code names.
package paymentform

open class InputState(@JvmField val identifier: String?)
