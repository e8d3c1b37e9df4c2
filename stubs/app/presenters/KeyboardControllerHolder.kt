// Stand-in for Compose's holder of a view's software keyboard controller (Compose is a renderer and
// is not rebuilt), under the name the app's code imports: impl shows and hides the keyboard for the view.
package app.presenters

import android.view.View
import keyboard.ViewKeyboardController

class KeyboardControllerHolder(view: View) {
    @JvmField
    val impl: Any = ViewKeyboardController(view)
}
