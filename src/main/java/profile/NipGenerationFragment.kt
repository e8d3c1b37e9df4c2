/*
 * Runs the NIP entry screen: onCreateView binds three required views, and onViewCreated creates a
 * PinVerificationPresenter, observes its nip LiveData and wires the field's listeners. Typed text
 * reaches the view model through TextChangeWatcher kind 0, and focus changes reach the presenter's
 * error update through FocusChangeHandler kind 0. A MainActivity host shows its back menu while
 * this view exists and hides it when the view is destroyed.
 */
package profile

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.views.ActivityDelegateFragment
import app.ui.views.BaseActivity
import app.dispatch2.ClickDispatcher
import com.cytatro.R
import com.cytatro.cytatro.views.activities.MainActivity
import androidx.viewbinding.ViewBindings
import com.belrorix.camerakit.internal.EditorActionHandler
import handlers.InputResultHandler
import app.models.InputField
import app.models.WindowSoftInputObserver
import layouts.NowSettingsBinding
import app.viewmodel2.FormViewModel
import app.ui.ViewRef
import app.cinema.ui.FunctionObserver
import app.cinema.ui.PinVerificationPresenter
import app.profile.PinCallback

class NipGenerationFragment : ActivityDelegateFragment(), ViewRef {

    var binding: NowSettingsBinding? = null
    /**
     * Null until onViewCreated; the listeners read it at event time and skip their work while it
     * is null.
     */
    var presenter: PinVerificationPresenter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_nip_generation, container, false)
        // Views are looked up in order, and the first missing one aborts with a
        // NullPointerException naming its resource, so no partial binding is made.
        val nextButton = ViewBindings.findChildViewById<AppCompatButton>(rootView, R.id.button_nip_confirmation_next)
        if (nextButton != null) {
            val nipEditText = ViewBindings.findChildViewById<AppCompatEditText>(rootView, R.id.edittext_nip_generation_nip)
            if (nipEditText != null) {
                val nipErrorText = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.text_error_nip_generation_nip)
                if (nipErrorText != null) {
                    // The layout root must be a ConstraintLayout or this cast throws.
                    val layoutBinding = rootView as ConstraintLayout
                    val binding = NowSettingsBinding(
                        layoutBinding,
                        nextButton,
                        nipEditText,
                        nipErrorText,
                        3
                    )
                    this.binding = binding
                    return layoutBinding
                } else {
                    val missingId = rootView.resources.getResourceName(R.id.text_error_nip_generation_nip)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                }
            } else {
                val missingId = rootView.resources.getResourceName(R.id.edittext_nip_generation_nip)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
        } else {
            val missingId = rootView.resources.getResourceName(R.id.button_nip_confirmation_next)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as? BaseActivity)?.onSetupComplete()
        if (activity is MainActivity) {
            (activity as? BaseActivity)?.hideBackMenu()
        }
        presenter?.b = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A fresh presenter is made on each view creation, replacing any earlier one.
        presenter = PinVerificationPresenter(this)
        presenter?.let { pinPresenter ->
            val viewRef = pinPresenter.b as NipGenerationFragment?
            viewRef?.let {
                // Observing with the view lifecycle owner stops delivery when this view is
                // destroyed, so a recreated view does not add a second live observer.
                it.viewLifecycleOwner.let { owner ->
                    (pinPresenter.state as FormViewModel).nip.observe(
                        owner,
                        FunctionObserver(13, PinCallback(pinPresenter, 0))
                    )
                }
            }
        }

        // Passing this as the lifecycle owner removes the listener once the fragment is destroyed;
        // results for this key go to InputResultHandler kind 1.
        parentFragmentManager.setFragmentResultListener("com.cytatro.InputFragment.REQUEST_KEY", this, InputResultHandler(this, 1))
        viewLifecycleOwner.lifecycle.addObserver(WindowSoftInputObserver(activity?.window))

        binding?.let {
            // secondView is the NIP edit text passed second in onCreateView, and plus appends the
            // length filter, so filters set in the layout are kept.
            val editText1 = it.secondView as AppCompatEditText
            // Limit the input to the NIP length
            editText1.filters = editText1.filters.plus(
                InputFilter.LengthFilter(InputField.NIP.maxLength())
            )
            editText1.setOnEditorActionListener(EditorActionHandler(this, 1))
            // The focus handler compares the focused view with this same field, so it must receive
            // this edit text and this fragment.
            editText1.setOnFocusChangeListener(FocusChangeHandler(0, editText1, this))
            editText1.addTextChangedListener(TextChangeWatcher(this, 0))
            it.firstView.setOnClickListener(ClickDispatcher(this, 3))
        }
        (activity as? BaseActivity)?.onContentReady()
        if (activity is MainActivity) {
            (activity as? BaseActivity)?.showBackMenu()
        }
    }
}
