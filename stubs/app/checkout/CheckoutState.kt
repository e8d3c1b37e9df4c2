// Stand-in for a state of the card payment SDK's manage screen, under the name the app's code names
// (the payment processor's SDK is not rebuilt): it renders itself into the screen's content.
package app.checkout

interface CheckoutState {
    fun render(content: Any?): Any?
}
