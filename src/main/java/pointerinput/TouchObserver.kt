package pointerinput

import app.pointer.TouchEventNode

/** The pointer input filter of a [TouchEventNode]: it hands the node's pointer events on as touches. */
class TouchObserver(@JvmField val node: TouchEventNode)
