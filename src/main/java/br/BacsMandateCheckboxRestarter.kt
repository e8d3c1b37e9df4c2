package br

import app.ui3.AppUiUtils

/** Composes the mandate checkbox again with the arguments it was first given. */
class BacsMandateCheckboxRestarter(
    private val modifier: j2.p_2,
    private val checked: Boolean,
    private val enabled: Boolean,
    private val onValueChange: (Boolean) -> Unit,
    private val label: es.s0_2,
    private val mandateText: ((Any?, Any?) -> Any?)?,
    private val changed: Int
) : (x1.o_2, Int) -> Unit {
    override fun invoke(composer: x1.o_2, ignored: Int) {
        AppUiUtils.BacsMandateCheckbox(modifier, checked, enabled, onValueChange, label, mandateText, composer, changed or 1)
    }
}
