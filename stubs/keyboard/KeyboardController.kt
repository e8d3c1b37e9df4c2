// Stand-in for Compose's software keyboard controller (Compose is a renderer, not on the class path),
// under the names the minified code imports: the delegating one hands hide on to what it wraps.
package keyboard

interface KeyboardController

class DelegatingKeyboardController(private val onHide: () -> Unit) : KeyboardController {
    fun hide() = onHide()
}
