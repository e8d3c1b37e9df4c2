package app.models

import android.app.Dialog
import android.view.View

/**
 * One button of a custom dialog (index 0 confirms, 1 cancels): the click closes the dialog and
 * hands the index to the dialog's answer.
 */
class DialogClickListener(val answer: (Int) -> Unit, val dialog: Dialog, val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        answer(index)
    }
}
