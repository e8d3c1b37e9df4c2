// Stand-in for the UI toolkit's gesture detector handler, under the name the app's code names (the
// toolkit is a renderer and is not rebuilt): a suspend handler run with the callback of one gesture.
package gestures

import gesturecallbacks.GestureCallback

fun interface GestureHandler {
    suspend fun invoke(callback: GestureCallback)
}
