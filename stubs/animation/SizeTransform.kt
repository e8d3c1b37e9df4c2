// Stand-in for Compose animation's SizeTransform, under the name the app's code imports (Compose is a
// renderer and is not rebuilt): the spec a size change animates with, from the initial and target
// size.
package animation

import unit.IntSize

class SizeTransform(@JvmField val sizeAnimationSpec: (IntSize, IntSize) -> Any?)
