// Stand-in for androidx.lifecycle's viewModelScope under the short name that the minified code names
// (androidx.lifecycle.f1_2, the scope as i); it hands on to the served lifecycle-viewmodel-ktx. c gives a
// view model's saved state from its creation extras (dispatch.SelectorFunction).
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

object f1_2 {
    /** The scope of [viewModel], cancelled when it is cleared. */
    @JvmStatic
    fun i(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /** A saved state handle; [a] reads one of its values. */
    class Handle(@JvmField val handle: SavedStateHandle) {
        fun a(key: String): Any? = handle.get<Any?>(key)
    }

    /** The saved state of the view model being made with [extras]. */
    @JvmStatic
    fun c(extras: androidx.lifecycle.viewmodel.CreationExtras): Handle = Handle(extras.createSavedStateHandle())
}
