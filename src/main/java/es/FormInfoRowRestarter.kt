package es

import app.ui3.AppUiUtils

/** Composes a form's info row again with the arguments it was first given (kind 0). */
class FormInfoRowRestarter(private val text: (Any?, Any?) -> Any?, private val color: Long, private val changed: Int, private val kind: Int) : (x1.o_2, Int) -> Unit {
    override fun invoke(composer: x1.o_2, ignored: Int) {
        AppUiUtils.FormInfoRow(text, color, composer, changed or 1)
    }
}
