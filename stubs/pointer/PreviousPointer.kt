// Stand-in for Compose's remembered pointer state (Compose is a renderer, not on the class path):
// when a pointer that is still down was last seen, where on screen, and whether it was down.
package pointer

class PreviousPointer(val uptime: Long, val positionOnScreen: Long, val down: Boolean)
