// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). Only what app.checkout.FunctionReferenceInvoker uses.
package app.link

/** What comes with a Link request besides its item and configuration. */
class LinkExtras(val first: Any?, val second: Any?)

/** Whether a Link feature is on. */
enum class FeatureToggle { ENABLED, DISABLED }

/** Link's default way of working. */
object DefaultLinkBehavior
