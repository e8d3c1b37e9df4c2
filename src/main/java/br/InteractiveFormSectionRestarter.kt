package br

import app.ui3.AppUiUtils

/** Composes an interactive payment form again with the arguments it was first given (kind 0). */
class InteractiveFormSectionRestarter(
    private val interactor: y_2,
    private val compactMode: Boolean,
    private val modifier: j2.p_2?,
    private val changed: Int,
    private val defaults: Int,
    private val kind: Int
) : (x1.o_2, Int) -> Unit {
    override fun invoke(composer: x1.o_2, ignored: Int) {
        AppUiUtils.InteractiveFormSection(interactor, compactMode, modifier, composer, changed or 1, defaults)
    }
}
