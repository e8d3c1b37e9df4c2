/*
 * Collects an email address and confirms a password recovery request. onCreateView inflates the
 * layout, requires the confirmation button and the email field, and keeps them in a binding.
 * onViewCreated creates a new RecoverPassFragment presenter with an empty email, observes the soft
 * input for the view's lifetime, and attaches a text watcher, an editor action handler and a click
 * listener. onDestroyView releases the presenter and the binding, so each new view gets a new
 * presenter.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import app.cinema.ui.RecoverPassFragment
import app.databinding.CandyOptionBinding
import app.extensions.prepareFragment
import app.models.WindowSoftInputObserver
import app.ui.ViewRef
import app.ui.views.ActivityDelegateFragment
import androidx.viewbinding.ViewBindings
import com.cytatro.R
import com.belrorix.camerakit.internal.EditorActionHandler
import profile.TextChangeWatcher

internal class RecoverPasswordFragment : ActivityDelegateFragment(), ViewRef {

    var presenter: RecoverPassFragment? = null

    var binding: CandyOptionBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_recover_password, container, false)
        // missingId tracks the last lookup, so the exception names the view that was not found.
        var missingId = R.id.button_recover_password_confirmation
        val confirmationButton: AppCompatButton? =
            ViewBindings.findChildViewById(rootView, R.id.button_recover_password_confirmation)
        if (confirmationButton != null) {
            missingId = R.id.edittext_recover_pass_email
            val emailField: AppCompatEditText? = ViewBindings.findChildViewById(rootView, R.id.edittext_recover_pass_email)
            if (emailField != null) {
                val layout = rootView as ConstraintLayout
                binding = CandyOptionBinding(layout, confirmationButton, emailField, 4)
                return layout
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.b = null
        presenter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recoverPassPresenter = RecoverPassFragment(this, 3)
        // The email starts empty and is set before the text watcher is attached.
        recoverPassPresenter.email = ""
        presenter = recoverPassPresenter
        prepareFragment(this)
        // The observer is added to the view lifecycle, so it stops with this view; the window is
        // null when no activity is attached.
        viewLifecycleOwner.lifecycle.addObserver(WindowSoftInputObserver(activity?.window))
        val it = binding
        if (it != null) {
            val emailField: TextView = it.pageIndicator as AppCompatEditText
            emailField.addTextChangedListener(TextChangeWatcher(this, 12))
            emailField.setOnEditorActionListener(EditorActionHandler(this, 3))
            (it.itemList as AppCompatButton).setOnClickListener(CardActionListener(this, 3))
        }
    }
}
