// Stand-in for a class of the card payment SDK's models (the SDK is not rebuilt) (a deferred setup's mode), under the name the app's code names.
// It holds only the members app.multi.helper.MultiRoleHelper uses.
package intents

class SetupMode(@JvmField val usage: Any?)
