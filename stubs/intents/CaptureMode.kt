// Stand-in for a class of the card payment SDK's models (the SDK is not rebuilt) (when a payment is captured), under the name the app's code names.
// It holds only the members app.multi.helper.MultiRoleHelper uses.
package intents

enum class CaptureMode { Automatic, AutomaticAsync, Manual }
