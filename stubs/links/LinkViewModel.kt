// Stand-in for the view model of the card payment SDK's Link screen, under the name the minified code
// imports (the payment processor's SDK is not rebuilt): the screen's mode and the dispatcher its
// refreshes run on.
package links

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow

class LinkViewModel(
    @JvmField val modeSource: MutableStateFlow<LinkMode> = MutableStateFlow(LinkMode.Closed),
    @JvmField val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {
    /** The Link screen's modes, in the order the callbacks test their ordinals. */
    enum class LinkMode {
        Closed,
        Open,
        Expanded,
    }
}
