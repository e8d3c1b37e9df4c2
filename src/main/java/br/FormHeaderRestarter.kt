package br

import app.ui3.AppUiUtils

/** Composes a payment form's header again with the arguments it was first given (kind 1). */
class FormHeaderRestarter(private val enabled: Boolean, private val information: so.a_2, private val changed: Int, private val kind: Int) : (x1.o_2, Int) -> Unit {
    override fun invoke(composer: x1.o_2, ignored: Int) {
        AppUiUtils.FormHeader(enabled, information, composer, changed or 1)
    }
}
