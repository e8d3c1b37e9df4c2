// Stand-in for the UI toolkit's scroll capture (minified in the code), under the names the app's code
// names (the toolkit is a renderer and is not rebuilt): nothing scrolls, so the captured area is the
// one asked for.
package scrollcapture

import android.view.ScrollCaptureSession
import geometry.PixelRect

class ScrollCaptureHandler {
    suspend fun captureImage(@Suppress("UNUSED_PARAMETER") session: ScrollCaptureSession, bounds: PixelRect): PixelRect = bounds
}
