package app.compose2

import kotlinx.coroutines.flow.MutableStateFlow

/** Holds the screen's state: the last parcelable value it was given. */
class Holder {
    val uiState = MutableStateFlow(UiState(null))

    data class UiState(val value: ParcelableValue?)
}
