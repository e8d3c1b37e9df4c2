package app.screens

import android.view.View

/**
 * Button clicks of the small account screens; kind picks the screen. Kind 1 closes the phone
 * validation dialog, kind 3 sends the password recovery for the typed email.
 */
class CardActionListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            1 -> (target as PhoneValidationDialogFragment).dismiss()
            3 -> (target as RecoverPasswordFragment).presenter?.submitRecoverPass()
        }
    }
}
