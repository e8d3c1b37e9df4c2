package app.keyboard

import android.view.View
import android.view.inputmethod.InputMethodManager

/** Calls on the input method manager that need API level 34. */
object InputMethodHelper {
    /** Asks the input method to restart its input on [view] (API level 34 and up). */
    @JvmStatic
    fun update(manager: InputMethodManager, view: View) {
        manager.invalidateInput(view)
    }
}
