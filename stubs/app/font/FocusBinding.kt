// Stand-in for Compose's input method manager wrapper (Compose is a renderer and is not rebuilt),
// under the name the app's code imports: the view, its input method manager, looked up on first use,
// and the holder of its software keyboard controller.
package app.font

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class FocusBinding(@JvmField val view: View) {
    @JvmField
    val imm: Lazy<InputMethodManager> = lazy(LazyThreadSafetyMode.NONE) {
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    @JvmField
    val keyboard: Any = app.presenters.KeyboardControllerHolder(view)
}
