// Stand-in for Compose foundation's default scrollable state, under the name the app's code imports
// (Compose is a renderer and is not rebuilt): scrolls go through [onDelta] in a scope, one mutation
// at a time under [mutex], and [inProgress] is true while one runs.
package gestures

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import mutation.MutationMutex

class ScrollController(private val onDelta: (Float) -> Float) {
    @JvmField
    val inProgress: MutableState<Boolean> = mutableStateOf(false)

    @JvmField
    val mutex = MutationMutex()

    @JvmField
    val scope: ScrollingLogic.ScrollScope = object : ScrollingLogic.ScrollScope {
        override fun scrollBy(pixels: Float): Float = if (pixels.isNaN()) 0.0f else onDelta(pixels)
    }
}
