// Stand-in for Compose foundation's tap gesture loop, under the name the app's code imports (Compose
// is a renderer and is not rebuilt): it holds the tap detector's scope, handlers (press, double
// tap, long press, tap) and press scope; pointer events come only from the renderer, so no handler
// is called here.
package gestures

import kotlinx.coroutines.CoroutineScope

class TapGestureLoop(
    @JvmField val scope: CoroutineScope,
    @JvmField val onPress: Function3<*, *, *, *>,
    @JvmField val onDoubleTap: Function1<*, *>?,
    @JvmField val onLongPress: Function1<*, *>?,
    @JvmField val onTap: Function1<*, *>?,
    @JvmField val pressScope: PressScope,
)
