// Stand-in for a class of the card payment SDK's attestation (a sign-in service, not rebuilt: it checks no device and reaches no server) (the screen's view model), under the name the app's code names.
// It holds only the members dispatch.SelectorFunction uses.
package attestation

/** The attestation screen's state: its session, where it works and its repository. No device is ever attested. */
class FlagValue(
    @JvmField val session: Any?,
    @JvmField val workContext: kotlin.coroutines.CoroutineContext,
    @JvmField val repository: Any?
) : androidx.lifecycle.ViewModel() {
    /** Whether the device passed; always false here. */
    @JvmField
    var attested: Boolean = false
}
