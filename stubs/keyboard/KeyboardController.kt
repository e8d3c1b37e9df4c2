// Stand-in for Compose's software keyboard controller (Compose is a renderer, not on the class path),
// under the names the minified code imports: show and hide the software keyboard; the delegating one
// hands hide on to what it wraps, the view one asks the input method manager.
package keyboard

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

interface KeyboardController {
    fun show()

    fun hide()
}

class DelegatingKeyboardController(private val onHide: () -> Unit) : KeyboardController {
    /** Only hiding is handed on; showing is left to the input that takes focus. */
    override fun show() {
    }

    override fun hide() = onHide()
}

class ViewKeyboardController(private val view: View) : KeyboardController {
    private fun imm(): InputMethodManager =
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    override fun show() {
        imm().showSoftInput(view, 0)
    }

    override fun hide() {
        imm().hideSoftInputFromWindow(view.windowToken, 0)
    }
}
