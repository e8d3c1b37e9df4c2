package app.input

import android.widget.TextView

/** Puts values chosen elsewhere into its text [view]. */
class TextInputHandler(@JvmField val view: TextView) {
    fun setText(value: String) {
        view.setText(value)
    }
}
