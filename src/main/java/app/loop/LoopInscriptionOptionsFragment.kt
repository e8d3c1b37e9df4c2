package app.loop

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.cinema2.CinemaListCallback
import app.cinema2.ConfigFragment
import app.dispatch2.DispatchLambda
import app.ui.ViewRef
import app.utils.LiveDataUtils
import app.views.ViewUtils
import app.viewutil.ViewVisibility
import spans.applyLink
import app.ui.views.ActivityDelegateFragment
import app.ui4.LoopLevelAdapter
import app.viewmodel2.ProductGroupViewModel
import com.cytatro.R
import com.cytatro.databinding.FragmentLoopInscriptionOptionsBinding
import com.teldarex.trinum.trinumdal.managers.CinemaManager
import com.teldarex.trinum.trinumdal.managers.SettingsManager

/**
 * Loop options screen. With the "areChildBenefits" argument it lists the sub-benefits of the
 * parent item from the shared view model; otherwise it shows the sign-up texts and loads all
 * cinemas.
 */
class LoopInscriptionOptionsFragment : ActivityDelegateFragment(), ViewRef {

    var presenter: ConfigFragment? = null

    /**
     * Scoped to the activity, so every fragment of the same activity sees the same
     * ProductGroupViewModel and its parent item.
     */
    private val viewModelLazy = activityViewModels<ProductGroupViewModel>()

    fun getViewModel(): ProductGroupViewModel {
        return viewModelLazy.value
    }

    fun isChildBenefits(): Boolean {
        val args = arguments
        // Missing arguments or a missing key mean the normal sign-up mode.
        return args?.getBoolean("areChildBenefits") ?: false
    }

    var binding: FragmentLoopInscriptionOptionsBinding? = null

    /**
     * Does nothing once the view is destroyed. Three spaces are appended and only the last one
     * carries the icon, e.g. "Loop" (4 chars) becomes 7 chars with the span on 6..7.
     */
    fun setTextWithIcon(text: String, icon: Drawable?) {
        val b = binding ?: return
        val textView = b.textInscriptionOptionsTitle
        
        // Create SpannableString with text + spaces for icon placement
        val spannable = text + "   " // Space placeholders for icon
        val spannableString = android.text.SpannableString(spannable)
        
        // Set custom size on the drawable before creating the span
        icon?.let { drawable ->
            val size = drawable.intrinsicHeight + 40
            // Square icon, e.g. an intrinsic height of 24 gives 64x64 bounds; ImageSpan draws
            // within these bounds.
            drawable.setBounds(0, 0, size, size) // Set size *before* setting tint

            // --- Programmatic coloring from XML attribute ---
            val color = ViewUtils.resolveAttribute(textView.context, R.attr.textColorPrimary).data
            // The tint follows the theme's primary text color so the icon matches the title.
            drawable.setTint(color)
        }
        
        // Create and apply the ImageSpan (a null span when there is no icon)
        val span = icon?.let { drawable ->
            android.text.style.ImageSpan(drawable, android.text.style.ImageSpan.ALIGN_BASELINE)
        }
        // Replace the last space with the icon
        spannableString.setSpan(
            span,
            spannableString.length - 1,
            spannableString.length,
            android.text.Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        
        textView.text = spannableString
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_loop_inscription_options, container, false)
        // Kept until onDestroyView; every access checks for null.
        binding = FragmentLoopInscriptionOptionsBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        // Drops the presenter's reference to this fragment before the views go away.
        presenter?.b = null
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {

        // A local copy is needed for the smart cast because binding is a mutable property.
        val binding = this.binding
        if (binding != null) {
            val recycler = binding.recyclerLoopOptions

            binding.buttonLoopProcedureBack.setOnClickListener { _ ->
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            // Hide the sign-up texts and the cinema selector when showing child benefits
            ViewVisibility.setVisible(binding.textFirstSubtitle, !isChildBenefits())
            ViewVisibility.setVisible(binding.textSecondSubtitle, !isChildBenefits())
            ViewVisibility.setVisible(binding.tilAllCinemas, !isChildBenefits())
            ViewVisibility.setVisible(binding.textSelectCinemaSubtitle, !isChildBenefits())
            ViewVisibility.setVisible(binding.textLoopOptionsKnowMore, !isChildBenefits())

            if (isChildBenefits()) {
                // With no parent item or name, the title keeps its layout text.
                val parentItem = getViewModel().findParentItem()
                parentItem?.name?.let { title ->
                    setTextWithIcon(title, null)
                }
            } else {
                val title = getString(R.string.loop_procedure_sign_up_title)

                val icon = requireContext().getDrawable(R.drawable.ic_ie_action_sign_up)
                setTextWithIcon(title, icon)

                // Configure hyperlinked label from settings if provided
                val ieLearnMoreLink = SettingsManager.getSettings()?.viewTexts?.ieLearnMoreLink
                // With no settings or link the label is empty; without a hyperlink a tap does
                // nothing.
                val ieLabel = ieLearnMoreLink?.label ?: ""
                val spannable = android.text.SpannableString(ieLabel)
                spannable.applyLink(ieLabel) {
                    ieLearnMoreLink?.url?.let { url ->
                        LiveDataUtils.openUrl(getBaseActivity(), url)
                    }
                }
                val tv = binding.textLoopOptionsKnowMore
                // Needed for the clickable span to receive taps.
                tv.movementMethod = android.text.method.LinkMovementMethod.getInstance()
                tv.text = spannable

                // Wire dropdown interactions for the cinema spinner
                val cinemaSpinner: androidx.appcompat.widget.AppCompatAutoCompleteTextView = binding.tilAllCinemas
                // Opens the list on tap unless it is already open; focus also opens it.
                cinemaSpinner.setOnClickListener { if (!cinemaSpinner.isPopupShowing) cinemaSpinner.showDropDown() }
                cinemaSpinner.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) cinemaSpinner.showDropDown() }
                // The chosen cinema's sign-up options are requested; clearing focus lets the next
                // focus open the list again.
                cinemaSpinner.setOnItemClickListener { parent, item, position, id ->
                    ItemClickHandler(this, 0).onItemClick(parent, item, position, id)
                    requireView().clearFocus()
                }
            }

            recycler.setHasFixedSize(true)
            // The adapter is lazy and belongs to the fragment, so it and its options outlive view
            // recreation.
            recycler.adapter = cinemaAdapter
        }

        // A new presenter is made on every view creation, starting with an empty payload.
        val presenter = ConfigFragment(this, 0)
        presenter.payload = emptyList<Any>()
        
        if (isChildBenefits()) {
            // Null sub-benefits leave the adapter's current options unchanged.
            // Renewal and migration (ProfileFragment.openChildBenefits) list their options, which have no parent.
            val subBenefits = getViewModel().findParentItem()?.subBenefits ?: getViewModel().itemList
            if (subBenefits != null) {
                // Show sub-benefits directly without reloading
                cinemaAdapter.options = subBenefits
                // The whole list is replaced, so a full refresh is used.
                cinemaAdapter.notifyDataSetChanged()
            }
        } else {
            // The cinema list is delivered to the presenter through CinemaListCallback.
            CinemaManager.getAllCinemas(CinemaListCallback(presenter))
        }

        // Stored so onDestroyView can detach it.
        this.presenter = presenter
    }
    
    // A selected option goes to DispatchLambda kind 12 with its id.
    val cinemaAdapter by lazy { LoopLevelAdapter { option -> DispatchLambda(this, 12).invoke(option.id) } }
}
