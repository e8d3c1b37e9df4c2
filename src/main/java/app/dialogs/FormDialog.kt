package app.dialogs

import androidx.fragment.app.DialogFragment

/** A dialog a form screen keeps while it is shown. */
open class FormDialog : DialogFragment()
