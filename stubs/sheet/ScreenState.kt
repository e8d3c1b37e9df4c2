// Stand-in for the payment sheet's screen state holder, under the name the app's code names (the
// payment processor's SDK is not rebuilt): the screen's current value, readable by snapshot observers.
package sheet

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class ScreenState(initial: Any? = null) {
    var value: Any? by mutableStateOf(initial)
}
