// Stand-in for the card payment SDK's form elements and controllers, under the names the app's code
// names (the payment processor's SDK is not rebuilt): plain holders of what app.handlers.MultiHandler builds.
package elements

/** Holds the typed one-time code, empty at first. */
class OtpController {
    @JvmField
    var value: String = ""
}
