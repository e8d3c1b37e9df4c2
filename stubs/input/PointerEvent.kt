// Stand-in for Compose's PointerInputEvent (Compose is a renderer, not on the class path): the
// pointers of one input event.
package input

class PointerEvent(val uptime: Long, val pointers: List<*>)
