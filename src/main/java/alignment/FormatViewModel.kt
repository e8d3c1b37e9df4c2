package alignment

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** Two input states and the [state] formed from both of them. */
class FormatViewModel : ViewModel() {
    val primaryState = MutableStateFlow<Any?>(null)

    val secondaryState = MutableStateFlow<Any?>(null)

    val state = MutableStateFlow<Any?>(null)
}
