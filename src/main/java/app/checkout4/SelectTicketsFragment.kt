/*
 * Shows the checkout step for choosing tickets: two ticket lists, footer actions and a promotional
 * disclaimer with a tappable link. onViewCreated wires adapters, listeners and a new presenter
 * whose live data is observed with the view's lifecycle. onDestroyView logs the dismissal and the
 * time spent, then drops the presenter and the binding.
 */
package app.checkout4

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.billing.replaceFragment
import app.databinding.FragmentSelectTicketsBinding
import app.events.DividerDecoration
import app.presenter.LoyaltyPointsUpdater
import app.presenter.TicketSelectionFragment
import app.screens.LoginFragment
import app.screens.SwitchedInvoker0
import app.ui.util.FunctionObserver
import app.ui.util.TransitionType
import app.ui.views.ActivityDelegateFragment
import app.ui4.TicketAdapter
import app.user.Analytics
import app.user.AnalyticsAction
import app.user.AnalyticsClickEvent
import com.cytatro.R
import app.ui.ViewRef
import org.joda.time.DateTime
import spans.applyLink
import themes.resolveAttr

class SelectTicketsFragment : ActivityDelegateFragment(), ViewRef {

    /**
     * Created fresh in each onViewCreated and cleared in onDestroyView, so it is non-null only
     * while a view exists.
     */
    var presenter: TicketSelectionFragment? = null
    var binding: FragmentSelectTicketsBinding? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_checkout_select_tickets, container, false)
        binding = FragmentSelectTicketsBinding.bind(root)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Analytics are logged only if a presenter was created for this view.
        presenter?.let {

            it.b = null

            Analytics.logEvent(
                AnalyticsClickEvent.CHECKOUT,
                AnalyticsAction.DISMISSED,
                "1"
            )
            val elapsedTimeInMs = DateTime().millisOfDay - it.startMillis
            // Integer division truncates, for example 125,400 ms elapsed logs 125 seconds.
            val seconds = (elapsedTimeInMs / 1000).toInt()

            Analytics.logEvent(
                AnalyticsClickEvent.CHECKOUT,
                AnalyticsAction.TIME_SELECT_TICKETS,
                time = seconds
            )
        }
        presenter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the binding were null, the views would stay unwired, yet a presenter would still be
        // created below.
        binding?.let {

            //views
            val promoDisclaimer = it.promotionDisclaimer
            val rvBenefits = it.recyclerBenefits
            val rvGeneral = it.recyclerGeneral

            // view interaction
            val generalAdapter = TicketAdapter(this)
            val benefitsAdapter = TicketAdapter(this)
            rvGeneral.adapter = generalAdapter
            rvBenefits.adapter = benefitsAdapter

            // One decoration instance is shared by both lists, coloured from the data of the
            // theme's textColorPrimary attribute.
            val ticketDecorator = DividerDecoration(
                requireContext(),
                requireContext().resolveAttr(R.attr.textColorPrimary).data
            )

            rvGeneral.addItemDecoration(ticketDecorator)
            rvBenefits.addItemDecoration(ticketDecorator)

            // The three listeners share one class and differ only by the index passed along with
            // this fragment.
            it.footerIeText.setOnClickListener(CheckoutClickListener(this, 0))
            it.unlinkIeText.setOnClickListener(CheckoutClickListener(this, 1))
            it.footerLoginCard.setOnClickListener(CheckoutClickListener(this, 2))

            val linkStringId = R.string.select_ticket_promotional_disclaimer_click
            val linkString = getString(linkStringId)
            // The link text is inserted into the disclaimer format, and applyLink is given that
            // same text, so the span lands on the inserted words.
            val string = getString(R.string.select_ticket_promotional_disclaimer, linkString)
            val disclaimer = SpannableString(string)
            disclaimer.applyLink(linkString, SwitchedInvoker0(this, 7))
            // Without LinkMovementMethod, clickable spans in the text view ignore taps.
            promoDisclaimer.movementMethod = LinkMovementMethod.getInstance()
            promoDisclaimer.text = disclaimer

        }

        val newPresenter = TicketSelectionFragment(this)
        presenter = newPresenter
        // forward the view model's updates to the presenter while the view is alive
        val fragment = newPresenter.b as SelectTicketsFragment?
        if (fragment != null) {
            // Observers bound to the view lifecycle owner are removed when the view is destroyed,
            // so a recreated view does not stack duplicates.
            val owner = fragment.viewLifecycleOwner
            val viewModel = newPresenter.viewModel
            viewModel.cartItemsLive.observe(owner, FunctionObserver(22, LoyaltyPointsUpdater(newPresenter, 0)))
            viewModel.stepLive.observe(owner, FunctionObserver(22, LoyaltyPointsUpdater(newPresenter, 1)))
        }
    }

    /**
     * Adds LoginFragment to the back stack, so pressing back returns to ticket selection.
     */
    fun navigateToNext() {
        requireActivity().supportFragmentManager.replaceFragment(
            LoginFragment(), animation = TransitionType.RIGHT_TO_LEFT, addToBackStack = true
        )
    }
}
