// Stand-in for the card payment SDK's form elements and controllers, under the names the app's code
// names (the payment processor's SDK is not rebuilt): plain holders of what app.handlers.MultiHandler builds.
package elements

object IdentifierFactory {
    @JvmStatic
    fun create(value: String): Identifier = Identifier(value)
}
