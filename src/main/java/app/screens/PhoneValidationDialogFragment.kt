/*
 * Builds a dialog that asks for a phone validation code. It reads the phone number and terms link
 * from the fragment arguments and throws IllegalStateException if either is absent. The number is
 * put into the title, and two words in the terms text become clickable. Typing in the code input
 * updates the continue button through a text watcher, and the button's handler receives both the
 * fragment and the input. The view is wrapped in a Material alert dialog with a custom background.
 */
package app.screens

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import app.ui4.ClickHandler
import profile.TextChangeWatcher
import com.cytatro.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import spans.applyLink

class PhoneValidationDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated without a parent because the dialog, not a container, hosts the view.
        return layoutInflater.inflate(R.layout.fragment_phone_validation, null).let { view ->
            view.findViewById<TextView>(R.id.text_title).text = getString(
                R.string.phone_validation_code_title,
                requireArguments().getString("com.cytatro.PhoneValidationFragment.PHONE") ?: throw IllegalStateException(
                    "Missing phone number in PhoneValidationFragment"
                )
            )
            view.findViewById<AppCompatImageButton>(R.id.button_close).setOnClickListener(
                CardActionListener(this, 1)
            )
            val termsText = SpannableString(getString(R.string.phone_validation_code_terms))
            val termsLink = requireArguments().getString("com.cytatro.PhoneValidationFragment.TERMS_LINK")
                ?: throw IllegalStateException(
                    "Missing terms link in PhoneValidationFragment"
                )
            // Both words link to the same URL; the trailing 0 and 1 distinguish the two actions.
            termsText.applyLink("T\u00E9rminos", CopyTextAction(this, termsLink, 0))
            termsText.applyLink("Condiciones", CopyTextAction(this, termsLink, 1))
            view.findViewById<AppCompatTextView>(R.id.text_terms_and_conditions).apply {
                // Without LinkMovementMethod the clickable spans would not respond to taps.
                movementMethod = LinkMovementMethod.getInstance()
                text = termsText
            }
            val input = view.findViewById<AppCompatEditText>(R.id.input_validation_code)
            val button = view.findViewById<AppCompatButton>(R.id.button_continue)
            // The !! throws if the layout has no input with this id; the watcher is given the
            // button so text changes can update it.
            input!!.addTextChangedListener(TextChangeWatcher(button, 11))
            button.setOnClickListener(ClickHandler(7, this, input))
            MaterialAlertDialogBuilder(requireContext()).setView(view)
                .setBackground(requireContext().getDrawable(R.drawable.background_dialog)).create()
        }
    }

}
