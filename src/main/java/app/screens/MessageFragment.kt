/*
 * Shows a title and a message, both given as string resource ids in the fragment arguments,
 * together with a confirmation button. onCreateView inflates the layout, requires its three
 * children and stores them in a binding that onDestroyView clears. onViewCreated then fills the
 * two texts and attaches a ClickDispatcher to the button, and it does nothing when no binding
 * exists.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import app.dispatch2.ClickDispatcher
import layouts.NowSettingsBinding
import app.ui.views.ActivityDelegateFragment
import androidx.viewbinding.ViewBindings
import com.cytatro.R

class MessageFragment : ActivityDelegateFragment() {

    private var binding: NowSettingsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_message, container, false)
        // missingId always names the view looked up last, so if only the title is absent the
        // exception reports the title's resource name.
        var missingId = R.id.button_message_fragment_confirmation
        val confirmationButton: AppCompatButton? =
            ViewBindings.findChildViewById<AppCompatButton>(rootView, R.id.button_message_fragment_confirmation)
        if (confirmationButton != null) {
            missingId = R.id.text_message_fragment_message
            val messageText: AppCompatTextView? =
                ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.text_message_fragment_message)
            if (messageText != null) {
                missingId = R.id.text_message_fragment_title
                val titleText: AppCompatTextView? =
                    ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.text_message_fragment_title)
                if (titleText != null) {
                    // The layout root must be a LinearLayout, or this cast throws.
                    val layout = rootView as LinearLayout
                    // onViewCreated reads thirdView as the title, secondView as the message and
                    // firstView as the button.
                    binding = NowSettingsBinding(layout, confirmationButton, messageText, titleText, 2)
                    return layout
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val nowSettingsBinding = binding
        if (nowSettingsBinding != null) {
            val titleArguments = arguments
            if (titleArguments != null) {
                // Bundle.getInt returns 0 for an absent key, so both keys must hold valid string
                // resource ids for getString to resolve.
                val titleRes = titleArguments.getInt("com.cytatro.cytatro.views.fragments.TITLE_MESSAGE")
                (nowSettingsBinding.thirdView as AppCompatTextView).text = getString(titleRes)
            }
            val messageArguments = arguments
            if (messageArguments != null) {
                val msgFinal = messageArguments.getInt("com.cytatro.cytatro.views.fragments.MESSAGE")
                (nowSettingsBinding.secondView as AppCompatTextView).text = getString(msgFinal)
            }
            (nowSettingsBinding.firstView as AppCompatButton).setOnClickListener(ClickDispatcher(this, 29))
        }
    }
}
