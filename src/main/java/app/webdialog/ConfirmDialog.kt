package app.webdialog

import androidx.fragment.app.DialogFragment

/** A confirmation dialog; its cancel button (ClickDispatcher case 10) closes it. */
open class ConfirmDialog : DialogFragment() {
    fun cancel() {
        dismiss()
    }
}
