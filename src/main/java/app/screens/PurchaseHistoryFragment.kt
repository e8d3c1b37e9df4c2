/*
 * Shows purchase tickets in a ViewPager2 with a circle indicator, or an empty state when there is
 * no user token or nothing to list. onViewCreated builds the pager from the ticket type argument
 * and creates a CouponsFragment presenter. It then observes the activity-scoped ProfileViewModel's
 * avatar data through that presenter. Next it either shows the logged-out empty state, starts a
 * purchase-history request, or relies on data the view model already holds. updateEmptyState
 * switches between the list views and the empty views.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.emoji.widget.EmojiAppCompatTextView
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import app.camera2.CallbackAdapter
import com.cytatro.R
import com.teldarex.trinum.trinumdal.TrinumDal
import com.teldarex.trinum.trinumdal.managers.UserManager
import app.databinding.StepperFormBinding
import app.viewutil.ViewVisibility
import app.jalrinia.DrawHelpers
import me.relex.circleindicator.CircleIndicator3
import app.models.TicketState
import app.ui.ViewRef
import app.cinema.ui.CouponsFragment
import app.cinema.ui.FunctionObserver
import app.cinema.ui.ListResultCallback
import app.user.UserManagerResultAdapter
import app.viewmodel2.ProfileViewModel
import app.ui.views.BaseActivity
import app.ui.views.BaseFragment
import androidx.core.view.ViewCompat

class PurchaseHistoryFragment() : BaseFragment(), ViewRef {
    /**
     * Cleared in onDestroy rather than onDestroyView, so it can outlive the view between those two
     * callbacks; updateEmptyState returns early once it is null.
     */
    var binding: StepperFormBinding? = null
    /**
     * Set at the end of onViewCreated and released in onDestroy, after its b back-reference is
     * cleared.
     */
    @JvmField
    var presenter: CouponsFragment? = null

    /**
     * Scoped to the activity, so its avatar data persists across recreations of this fragment. In
     * onViewCreated, that data decides whether a new request is made.
     */
    val viewModel: ProfileViewModel by activityViewModels()

    /**
     * With isEmpty false, only the ticket group is visible. With isEmpty true and isUserLoggedIn
     * false, the group, the stepTitle view and the stepTitle message are hidden, and the emoji,
     * the subtitle and both buttons are shown with the logged-out texts.
     */
    fun updateEmptyState(isEmpty: Boolean, isUserLoggedIn: Boolean) {
        val binding = binding ?: return
        // Each binding property is cast here to the view type it holds; a cast that no longer
        // matches the constructor order in onCreateView throws.
        val stepperButtonNext: TextView = binding.nextButton as AppCompatButton
        val stepperSubtitle: TextView = binding.stepSubtitle
        val stepIndicator: Group = binding.inputPhone as Group
        val stepperTitle: EmojiAppCompatTextView = binding.inputEmail as EmojiAppCompatTextView
        ViewVisibility.setVisibleOrGone(stepIndicator, !isEmpty)
        ViewVisibility.setVisibleOrGone(stepperTitle, isEmpty)
        ViewVisibility.setVisibleOrGone(stepperSubtitle, isEmpty)
        val stepperMessage: TextView = binding.stepTitle
        // The message needs both conditions, while inputName below needs the empty state with the
        // user logged out, so the two never show together.
        ViewVisibility.setVisibleOrGone(stepperMessage, isEmpty && isUserLoggedIn)
        ViewVisibility.setVisibleOrGone(stepperButtonNext, isEmpty)
        val inputExpire: AppCompatButton = binding.inputName as AppCompatButton
        ViewVisibility.setVisibleOrGone(inputExpire, isEmpty && !isUserLoggedIn)
        if (isEmpty) {
            // Texts are set only in the empty case, and the logged-in flag picks between the two
            // string pairs.
            stepperSubtitle.setText(if (isUserLoggedIn) R.string.purchase_history_empty_title_user_logged else R.string.purchase_history_empty_title_user_not_logged)
            stepperButtonNext.setText(if (isUserLoggedIn) R.string.purchase_history_empty_button_primary_user_logged else R.string.purchase_history_empty_button_primary_user_not_logged)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_purchase_history, container, false)
        // Throws with the missing view's resource name as soon as any lookup fails.
        fun <T : View> findRequired(id: Int): T = rootView.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
        val purchaseHistoryEmptyTicketsPrimary = findRequired<AppCompatButton>(R.id.button_purchase_history_empty_tickets_primary)
        val purchaseHistoryEmptyTicketsSecondary = findRequired<AppCompatButton>(R.id.button_purchase_history_empty_tickets_secondary)
        val purchaseHistoryEmptyTicketsEmoji = findRequired<EmojiAppCompatTextView>(R.id.emoji_purchase_history_empty_tickets)
        val purchaseHistoryTicketsGroup = findRequired<Group>(R.id.group_purchase_history_tickets)
        val purchaseHistoryIndicator = findRequired<CircleIndicator3>(R.id.indicator_purchase_history)
        val pagerPurchaseHistory = findRequired<ViewPager2>(R.id.pager_purchase_history)
        val purchaseHistoryEmptyTicketsMessage = findRequired<AppCompatTextView>(R.id.text_purchase_history_empty_tickets_message)
        val purchaseHistoryEmptyTicketsTitle = findRequired<AppCompatTextView>(R.id.text_purchase_history_empty_tickets_title)
        val purchaseHistoryLayout = rootView as ConstraintLayout
        // This constructor takes inputExtra, inputPhone, inputEmail in that order: the indicator,
        // the group and the emoji title, as the screen reads them back.
        binding = StepperFormBinding(
            purchaseHistoryLayout, purchaseHistoryEmptyTicketsPrimary, purchaseHistoryEmptyTicketsSecondary, purchaseHistoryIndicator, purchaseHistoryTicketsGroup, purchaseHistoryEmptyTicketsEmoji,
            pagerPurchaseHistory, purchaseHistoryEmptyTicketsMessage, purchaseHistoryEmptyTicketsTitle, 8
        )
        return purchaseHistoryLayout
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detach this view from the presenter
        presenter?.b = null
        presenter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = this.requireActivity()

        // The back controls are hidden and the title is set only for a BaseActivity host. The
        // title is the active-tickets string whatever ticket type is passed.
        if (activity is BaseActivity) {
            activity.hideBackButton()
            activity.hideBackMenu()
        }

        val activity2 = this.getActivity()
        if (activity2 is BaseActivity) {
            activity2.setTitleRes(R.string.active_tickets)
        }
        if (binding != null) {
            binding!!.run {
                val indicator: CircleIndicator3 = inputExtra as CircleIndicator3
                val pager: ViewPager2 = stepIndicator as ViewPager2
                ViewCompat.setOnApplyWindowInsetsListener(root as ConstraintLayout, CallbackAdapter(this@PurchaseHistoryFragment, 8))
                // A missing bundle or key falls back to ACTIVE below. A key holding a name that is
                // not a TicketState constant makes valueOf throw.
                val ticketType: TicketState? = if (getArguments() != null) {
                    val ticket = getArguments()!!.getString("com.cytatro.cytatro.TICKET_TYPE")
                    if (ticket != null) TicketState.valueOf(ticket) else null
                } else {
                    null
                }

                val ticketType2: TicketState = if (ticketType != null) ticketType else TicketState.ACTIVE
                val pagerAdapter: TicketPagerAdapter = TicketPagerAdapter(this@PurchaseHistoryFragment, ticketType2)
                // The indicator's observer is registered before the adapter is attached, so a
                // change in page count redraws the dots.
                pagerAdapter.registerAdapterDataObserver(indicator.adapterDataObserver)
                pager.setAdapter(pagerAdapter)
                indicator.setViewPager(pager)

                (nextButton as AppCompatButton).setOnClickListener(ProfileClickListener(this@PurchaseHistoryFragment, 0))
                (inputName as AppCompatButton).setOnClickListener(ProfileClickListener(this@PurchaseHistoryFragment, 1))
            }

        }

        // Created before the data checks because both the observer and the request callback go
        // through it.
        val couponsPresenter = CouponsFragment(this, 3)
        val owner = this.getViewLifecycleOwner()

        val profileLiveData = viewModel.avatar
        // LiveData delivers an already-held value to a new observer once the view is started,
        // which is how cached history reaches the screen without a new request.
        profileLiveData?.observe(owner, FunctionObserver(5, ListResultCallback(couponsPresenter, 0)))

        val token = DrawHelpers.getUserToken2(TrinumDal.Companion)

        // A null or blank token shows the empty state with isUserLoggedIn false. That call goes
        // through the presenter's b field and is skipped when it is null.
        if ((token == null) || token.isBlank()) {
            val coupons = couponsPresenter.b as PurchaseHistoryFragment?
            if (coupons != null) {
                coupons.updateEmptyState(true, false)
            }
        } else if (viewModel.avatar?.value == null) {
            // Loading is shown and a request is made only when the view model holds no value yet.
            // The result goes through the presenter, with this fragment passed to the adapter.
            this.showLoading(null)

            UserManager.instance.getActivePurchaseHistory(UserManagerResultAdapter(ListResultCallback(couponsPresenter, 1), this))

        }

        // Assigned last; onDestroy uses this reference to clear the back-link.
        this.presenter = couponsPresenter
    }
}
