// Stand-in for a class of the card payment SDK's Link sign-in (a sign-in service, not rebuilt: it reaches no server) (makes its view model), under the name the app's code names.
// It holds only the members dispatch.SelectorFunction uses.
package linkvm

class LinkViewModelComponent(
    @JvmField val configuration: Any?,
    @JvmField val accountIds: Any?,
    @JvmField val publishableKeyProvider: () -> Any?,
    @JvmField val accountIdProvider: () -> Any?,
    @JvmField val callbackId: Any?,
    @JvmField val context: android.content.Context,
    @JvmField val savedStateHandle: Any?,
    @JvmField val application: android.app.Application,
    @JvmField val launchMode: Any?,
    @JvmField val expressMode: Any?,
    @JvmField val accountInfo: Any?,
    @JvmField val surface: Any?
) {
    /** The sign-in screen's view model; no one is ever signed in here. */
    class LinkViewModel(@JvmField val component: LinkViewModelComponent) : androidx.lifecycle.ViewModel() {
        @JvmField
        var signedIn: Boolean = false
    }

    fun viewModel(): LinkViewModel = LinkViewModel(this)
}
