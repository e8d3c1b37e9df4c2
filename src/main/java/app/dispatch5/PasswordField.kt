package app.dispatch5

import android.widget.EditText

/** A password field whose visibility toggle ClickDispatcher (case 6) flips; refresh redraws the toggle. */
interface PasswordField {
    val input: EditText?

    fun refresh()
}
