// Stand-in for Compose foundation's press gesture scope, under the name the app's code imports
// (Compose is a renderer and is not rebuilt): the pointer scope that a tap detector's press
// handlers run in.
package gestures

import ui.PointerScope

class PressScope(@JvmField val pointerScope: PointerScope)
