/*
 * Builds an alert dialog with the email verification title and one accept button, and keeps a
 * request key constant and a no-argument factory in its companion.
 */
package app.register

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.cytatro.R

/** The email verification screen's dialog; its accept button closes it. */
class MailVerificationDialogFragment : DialogFragment() {

    /**
     * The accept button gets a null listener, yet AlertDialog still dismisses itself when any of
     * its buttons is pressed.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.mail_verification_dialog_title)
            .setPositiveButton(R.string.accept_text, null)
            .create()

    companion object {
        const val REQUEST_KEY = "com.cytatro.MailVerificationDialogFragment.REQUEST_KEY"

        @JvmStatic
        fun newInstance(): MailVerificationDialogFragment = MailVerificationDialogFragment()
    }
}
