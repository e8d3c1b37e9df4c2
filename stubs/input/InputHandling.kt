// Stand-in for the UI toolkit's pointer input handling (minified in the code), under the names the
// app's code names (the toolkit is a renderer and is not rebuilt).
package input

import ui.PointerScope

/** The input a field has received so far. */
class InputState {
    val events = ArrayList<Any?>()
}

/** Handles a pointer scope's input, passing each event on. */
fun interface InputHandler {
    suspend fun handle(scope: PointerScope, state: InputState, onEvent: (Any?) -> Unit)
}
