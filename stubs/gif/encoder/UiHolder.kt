// Stand-in for a state holder of the card payment SDK's Compose UI, under the name the minified code
// names (the SDK and Compose are not rebuilt): whether a part of the sheet is shown.
package gif.encoder

import kotlinx.coroutines.flow.MutableStateFlow

class UiHolder {
    @JvmField
    val visibilityFlow = MutableStateFlow(false)
}
