// Stand-in for the UI toolkit's move-to-target call, under the name the app's code names (the toolkit is
// a renderer and is not rebuilt): it brings the target to the given position.
package targets

import focus.ViewTarget

suspend fun moveTo(target: ViewTarget, position: Int) {
    target.position = position
}
