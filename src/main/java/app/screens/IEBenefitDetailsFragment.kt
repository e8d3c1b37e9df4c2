/*
 * Shows the details of one loyalty benefit. onCreate reads the benefit id from the arguments,
 * onCreateView binds the layout, and onViewCreated sets up the close button, the link-enabled
 * description and the list adapter before loading the benefit. If UserManager already holds a
 * card, the reward with that id is drawn at once through updateBenefitDetails. Otherwise
 * showLoading is called and getMeIECard is asked for the card with two callbacks, one of which
 * carries the benefit id. Both the binding and the CouponsFragment presenter are released in
 * onDestroyView.
 */
package app.screens

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.LoyaltyCardLambda as k1_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.views.BaseFragment
import app.cinema.model.SubscriptionCardViewModel
import app.cinema.ui.CouponsFragment
import app.databinding.StepperFormBinding
import app.dispatch2.ClickDispatcher
import app.dispatch2.DispatchLambda
import app.ui.ViewRef
import app.jalrinia.DrawHelpers as HtmlFormatter
import app.ui4.BenefitsAdapter
import app.ui4.ItemDiffCallback
import app.user.UserManagerFunctionCallbacks
import androidx.viewbinding.ViewBindings
import app.viewutil.visibleIf as showIf
import com.cytatro.R
import app.cinema.model.LoyaltyCardViewModel
import com.teldarex.trinum.trinumdal.managers.UserManager

class IEBenefitDetailsFragment : BaseFragment(), ViewRef {
    private var _binding: StepperFormBinding? = null
    val binding get() = _binding
    /**
     * Read once in onCreate from the benefit_id argument. It is null when that argument is absent,
     * and then onViewCreated loads nothing.
     */
    private var benefitId: String? = null
    /**
     * lateinit: assigned in onViewCreated only when the binding exists, and reading it before then
     * throws UninitializedPropertyAccessException. updateBenefitDetails touches it only after its
     * own binding check and only for a non-empty list.
     */
    lateinit var cinemaAdapter: BenefitsAdapter
    private var presenter: CouponsFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        benefitId = arguments?.getString("benefit_id")
    }

    /**
     * Checks, in order, the close button, two guidelines, the recycler, six text views and the
     * background. id always names the view being looked up, so the exception reports the first one
     * missing.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_ie_benefit_details, container, false)
        var id = R.id.button_ie_benefits_details_close
        val closeButton =
            ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.button_ie_benefits_details_close)
        if (closeButton != null) {
            id = R.id.guideline_end
            if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideline_end) != null) {
                id = R.id.guideline_start
                if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideline_start) != null) {
                    id = R.id.recycler_cinemas
                    val cinemasRecycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_cinemas)
                    if (cinemasRecycler != null) {
                        id = R.id.text_balance_amount_title
                        val balanceAmountTitle =
                            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_balance_amount_title)
                        if (balanceAmountTitle != null) {
                            id = R.id.text_balance_title
                            val balanceTitle =
                                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_balance_title)
                            if (balanceTitle != null) {
                                id = R.id.text_benefit_description
                                val benefitDescription = ViewBindings.findChildViewById<AppCompatTextView>(
                                    view, R.id.text_benefit_description
                                )
                                if (benefitDescription != null) {
                                    id = R.id.text_benefit_name
                                    val benefitName =
                                        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_benefit_name)
                                    if (benefitName != null) {
                                        id = R.id.text_expiration_day
                                        val expirationDay = ViewBindings.findChildViewById<AppCompatTextView>(
                                            view, R.id.text_expiration_day
                                        )
                                        if (expirationDay != null) {
                                            id = R.id.text_renewal
                                            val renewal = ViewBindings.findChildViewById<AppCompatTextView>(
                                                view, R.id.text_renewal
                                            )
                                            if (renewal != null) {
                                                id = R.id.view_ie_benefits_bg
                                                if (ViewBindings.findChildViewById<View>(view, R.id.view_ie_benefits_bg) != null) {
                                                    val layout = view as ConstraintLayout
                                                    // The guidelines and background are only checked for
                                                    // presence; the binding receives the root, the close
                                                    // button, the recycler and the six text views.
                                                    _binding = StepperFormBinding(
                                                        layout as ViewGroup, closeButton, cinemasRecycler, balanceAmountTitle,
                                                        balanceTitle, benefitDescription, benefitName, expirationDay,
                                                        renewal, 3
                                                    )
                                                    return layout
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
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // LinkMovementMethod makes links clickable in the HTML description that
        // updateBenefitDetails later places in this same view.
        binding?.let {
            (it.inputExtra as AppCompatTextView).movementMethod = LinkMovementMethod.getInstance()
            (it.nextButton as AppCompatImageView).setOnClickListener(ClickDispatcher(this, 25))
        }
        binding?.let {
            // The adapter has to exist before any updateBenefitDetails call, because that method
            // submits lists to cinemaAdapter.
            with(it.inputName as RecyclerView) {
                layoutManager = LinearLayoutManager(context)
                val itemDiffCallback = ItemDiffCallback<Any>(7)
                val benefitsAdapter = BenefitsAdapter(itemDiffCallback, 1)
                cinemaAdapter = benefitsAdapter
                adapter = benefitsAdapter
            }
        }

        // Copying the id into a local lets the null check smart-cast it for both the lookup and
        // the callback below.
        val capturedBenefitId = benefitId
        // Created before either load path runs and stored in the field only at the end of this
        // method.
        val p = CouponsFragment(this, 3)

        if (capturedBenefitId != null) {
            val card = UserManager.instance.card
            // cardModel is null exactly when the manager holds no card.
            val cardModel = if (card != null) LoyaltyCardViewModel(card) else null
            if (cardModel != null) {
                // The card is already loaded: show the benefit straight away
                val known = cardModel.rewards.firstOrNull { it.id == capturedBenefitId }
                if (known != null) {
                    (p.b as IEBenefitDetailsFragment?)?.updateBenefitDetails(known)
                }
            } else {
                (p.b as IEBenefitDetailsFragment?)?.showLoading(null)

                // The benefit id is handed to this callback, which is the second one passed to
                // getMeIECard below; DispatchLambda(p, 27) is the first.
                val onCardLoaded = k1_2(22, p, capturedBenefitId)
                UserManager.instance.getMeIECard(UserManagerFunctionCallbacks(DispatchLambda(p, 27), onCardLoaded))
            }
        }
        // Stored so that onDestroyView can detach and drop it.
        presenter = p
    }

    /**
     * Releases the binding and the presenter together; the next onViewCreated creates a new
     * presenter.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        presenter?.b = null
        presenter = null
    }

    /**
     * With a non-empty benefits list, only the recycler is shown and filled. With an empty list,
     * the expiry, renewal and highlight texts each appear when their own flag is set. Example:
     * expired true, autoRenew false, highlighted false and no benefits shows stepSubtitle and
     * stepTitle with the expiration date, and hides the renewal text, the balance text and the
     * recycler.
     */
    fun updateBenefitDetails(benefit: SubscriptionCardViewModel) {
        val isExpired = benefit.expired
        val benefits = benefit.benefits
        val b = binding ?: return

        val offeredByText = b.stepIndicator as AppCompatTextView
        val expirationText = b.inputPhone as AppCompatTextView
        val balanceText = b.stepTitle
        val hasBenefits = benefits.isNotEmpty()
        b.stepSubtitle.showIf(isExpired && !hasBenefits)
        balanceText.showIf(isExpired && !hasBenefits)
        // Texts are set whether or not their view is currently visible.
        balanceText.text = benefit.balanceExpirationDateString

        expirationText.showIf(benefit.autoRenew && !hasBenefits)
        expirationText.text = benefit.renewalLabel

        offeredByText.showIf(benefit.highlighted && !hasBenefits)
        offeredByText.text = benefit.balance

        (b.inputEmail as AppCompatTextView).text = benefit.title
        (b.inputExtra as AppCompatTextView).text = HtmlFormatter.fromHtml(63, benefit.description)
        (b.inputName as RecyclerView).showIf(hasBenefits)

        if (hasBenefits) {
            // A list is submitted only when non-empty. After a switch to an empty list, the
            // adapter keeps its previous items while the recycler is hidden.
            cinemaAdapter.submitList(benefits as List<Any>)
        }
    }
}
