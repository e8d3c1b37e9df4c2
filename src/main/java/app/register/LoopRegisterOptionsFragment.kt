/*
 * Shows the sign-up options step in one of two modes, chosen by the boolean argument
 * areChildSignUpOptions. onCreateView binds the required views by hand into a StepperFormBinding.
 * onViewCreated then does one of two things: it fills the options list with the selected format's
 * sub-benefits, or it sets up the learn-more link and the autocomplete listeners and hands
 * CinemaManager a LoopCardLookup. That lookup becomes the presenter in binding only at the end of
 * onViewCreated, and click handlers check for it before they dispatch.
 */
package app.register

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.ViewRef
import app.databinding.StepperFormBinding
import app.viewutil.ViewVisibility
import app.loop.DropDownClickListener
import app.loop.DropDownFocusListener
import app.loop.ItemClickHandler
import app.registration.CinemaListListener
import app.registration.LoopCardLookup
import app.dispatch2.CallbackDispatcher
import app.dispatch2.ClickDispatcher
import app.dispatch2.DispatchLambda
import spans.applyLink
import app.ui.views.ActivityDelegateFragment
import app.ui4.LoopLevelAdapter
import app.viewmodel2.ShowtimeViewModel
import com.cytatro.R
import com.teldarex.trinum.trinumdal.managers.CinemaManager
import com.teldarex.trinum.trinumdal.managers.SettingsManager

class LoopRegisterOptionsFragment : ActivityDelegateFragment(), ViewRef {

    var binding: LoopCardLookup? = null
    var viewBinding: StepperFormBinding? = null

    private val sharedViewModel: ShowtimeViewModel by viewModels({ requireActivity() })

    /** The shared view model, for the presenter and the dispatchers that drive this screen. */
    fun getViewModel(): ShowtimeViewModel = sharedViewModel

    /**
     * Built on first access to value; the list view and the child-mode branch both use that one
     * instance, so options set on it show in the list.
     */
    val adapter: Lazy<LoopLevelAdapter> = lazy {
        // A selected option goes to DispatchLambda kind 23 with its id.
        LoopLevelAdapter { option -> DispatchLambda(this, 23).invoke(option.id) }
    }

    /**
     * False when there are no arguments or the key is absent, which selects the non-child mode.
     */
    fun hasChildSignUpOptions(): Boolean {
        return arguments?.getBoolean("areChildSignUpOptions") ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_loop_register_options, container, false)
        // Binds the required views; the id of the first missing one is reported.
        var missingId = R.id.button_loop_procedure_back
        val backButton =
            ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.button_loop_procedure_back)
        if (backButton != null) {
            // The root must be a FrameLayout; any other type fails here with a cast error before
            // any further lookup.
            val root = view as FrameLayout
            // Each step sets missingId before its lookup, so when a lookup returns null the id
            // already matches it. For example, if guidelineStart is absent, the nesting stops with
            // missingId set to guidelineStart, and the message names it.
            missingId = R.id.guidelineEnd
            // The guidelines and the scroll view are only checked to exist; they are not passed to
            // the binding.
            if (ViewBindings.findChildViewById<Guideline>(view, R.id.guidelineEnd) != null) {
                missingId = R.id.guidelineStart
                if (ViewBindings.findChildViewById<Guideline>(view, R.id.guidelineStart) != null) {
                    missingId = R.id.packages_scroll_view
                    if (ViewBindings.findChildViewById<NestedScrollView>(view, R.id.packages_scroll_view) != null) {
                        missingId = R.id.recycler_loop_options
                        val optionsRecycler =
                            ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_loop_options)
                        if (optionsRecycler != null) {
                            missingId = R.id.text_ie_sign_up_options_title
                            val signUpOptionsTitle = ViewBindings.findChildViewById<AppCompatTextView>(
                                view, R.id.text_ie_sign_up_options_title
                            )
                            if (signUpOptionsTitle != null) {
                                missingId = R.id.text_loop_options_know_more
                                val knowMoreText = ViewBindings.findChildViewById<AppCompatTextView>(
                                    view, R.id.text_loop_options_know_more
                                )
                                if (knowMoreText != null) {
                                    missingId = R.id.text_loop_options_subtitle
                                    val optionsSubtitle = ViewBindings.findChildViewById<AppCompatTextView>(
                                        view, R.id.text_loop_options_subtitle
                                    )
                                    if (optionsSubtitle != null) {
                                        missingId = R.id.text_select_cinema_subtitle
                                        val selectCinemaSubtitle = ViewBindings.findChildViewById<AppCompatTextView>(
                                            view, R.id.text_select_cinema_subtitle
                                        )
                                        if (selectCinemaSubtitle != null) {
                                            missingId = R.id.text_select_welcome_benefit
                                            val welcomeBenefitText = ViewBindings.findChildViewById<AppCompatTextView>(
                                                view, R.id.text_select_welcome_benefit
                                            )
                                            if (welcomeBenefitText != null) {
                                                missingId = R.id.til_all_cinemas
                                                val allCinemasInput =
                                                    ViewBindings.findChildViewById<AppCompatAutoCompleteTextView>(
                                                        view, R.id.til_all_cinemas
                                                    )
                                                if (allCinemasInput != null) {
                                                    // Nine views plus the number 6 go into the binding;
                                                    // reaching this line means none of the lookups
                                                    // failed.
                                                    viewBinding = StepperFormBinding(
                                                        root, backButton, optionsRecycler, signUpOptionsTitle,
                                                        knowMoreText, optionsSubtitle, selectCinemaSubtitle,
                                                        welcomeBenefitText, allCinemasInput, 6
                                                    )
                                                    return root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the destroyed views are not kept; the presenter in binding is
        // left as it is.
        viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding?.apply {
            nextButton.setOnClickListener {
                // Ignored until the presenter is set at the end of onViewCreated.
                if (binding != null) ClickDispatcher(this@LoopRegisterOptionsFragment, 8).onClick(it)
            }
            // These three views get true only outside child mode.
            ViewVisibility.setVisible(inputEmail, !hasChildSignUpOptions())

            ViewVisibility.setVisible(stepIndicator, !hasChildSignUpOptions())

            ViewVisibility.setVisible(inputPhone, !hasChildSignUpOptions())

            if (hasChildSignUpOptions()) {
                // In child mode the title is the selected format's name, or empty text when no
                // format is selected.
                stepTitle.text = sharedViewModel.selectedFormat?.name
            } else {
                stepSubtitle.apply {
                    val ieLearnMoreLink =
                        SettingsManager.settings?.viewTexts?.ieLearnMoreLink
                    // With no settings or no link, the label is an empty string and there is
                    // nothing to click.
                    val content = SpannableString(ieLearnMoreLink?.label ?: "")
                    // The click forwards the link to CallbackDispatcher only once the presenter
                    // exists.
                    content.applyLink(ieLearnMoreLink?.label ?: "") {
                        if (this@LoopRegisterOptionsFragment.binding != null) {
                            CallbackDispatcher(8, this@LoopRegisterOptionsFragment, ieLearnMoreLink).invoke()
                        }
                    }
                    // Without LinkMovementMethod the clickable span in the text would not receive
                    // taps.
                    movementMethod = LinkMovementMethod.getInstance()
                    text = content
                }

                (stepIndicator as AppCompatAutoCompleteTextView?)?.apply {
                    // A null stepIndicator skips this block; otherwise it gets click and focus
                    // listeners bound to itself and an item listener bound to the fragment.
                    setOnClickListener(DropDownClickListener(this, 2))
                    setOnFocusChangeListener(DropDownFocusListener(this, 1))
                    setOnItemClickListener(ItemClickHandler(this@LoopRegisterOptionsFragment, 3))
                }
            }
            (inputName as RecyclerView).setHasFixedSize(true)
            (inputName as RecyclerView).adapter = this@LoopRegisterOptionsFragment.adapter.value
        }

        // The lookup starts with an empty options list and is kept as the presenter after the mode
        // branch below.
        val lookup = LoopCardLookup(this, 3)
        lookup.options = listOf<Any>()
        if (hasChildSignUpOptions()) {
            // Child mode needs a selected format with sub-benefits; when either is null the list
            // stays empty and inputExtra keeps its layout visibility.
            val options = sharedViewModel.selectedFormat?.subBenefits
            if (options != null) {
                viewBinding?.let { ViewVisibility.setVisible(it.inputExtra, true) }
                adapter.value.apply {
                    this.options = options
                    // The whole list is replaced, so every row is redrawn.
                    notifyDataSetChanged()
                }
            }
        } else {
            // The lookup is handed to CinemaManager inside a CinemaListListener; this mode sets no
            // options on the adapter here.
            CinemaManager.getAllCinemas(CinemaListListener(lookup))
        }
        // Assigned last, after every listener that checks it is in place.
        binding = lookup
    }
}
