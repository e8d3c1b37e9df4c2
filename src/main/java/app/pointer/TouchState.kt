package app.pointer

/** The touch state a [TouchEventNode] may hold ([TouchEventNode.touchState]); no member of it is used. */
class TouchState
