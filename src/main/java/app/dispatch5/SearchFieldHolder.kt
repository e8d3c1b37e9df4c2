package app.dispatch5

import android.widget.EditText

/** A search field with a clear button (ClickDispatcher case 4); refresh runs after the text is cleared. */
interface SearchFieldHolder {
    val editText: EditText?

    fun refresh()
}
