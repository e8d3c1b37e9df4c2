// Stand-in for Compose's merged callbacks of the platform text input, under the name the app's code
// imports (Compose is a renderer and is not rebuilt), chosen by [kind]. Kind 23 runs when a text input
// session's input method session is done: the session's input is stopped.
package callbacks

import platform.TextInputSession

class DisposeCallback(private val target: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            23 -> (target as TextInputSession).service.controller.stopInput()
            else -> throw IllegalStateException("No callback of kind $kind")
        }
    }
}
