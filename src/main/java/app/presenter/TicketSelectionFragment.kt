/*
 * Presents the seat-selection and ticket-selection checkout screens, each through its own
 * constructor. Each constructor logs a screen-specific analytics event and takes the
 * activity-scoped CheckoutViewModel. The seat constructor also observes a mapped seatsLive for the
 * lifetime of the view. onQuantityChanged edits cart quantities, recomputes which ticket types
 * stay active under the ten-ticket cap and the combination rules, and notifies cartItemsLive.
 * onContinueClicked routes by login state and the account's hasSynopsis flag.
 */
package app.presenter

import androidx.fragment.app.ScreenPresenter
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import app.callbacks3.CallbackWrapper
import com.teldarex.trinum.trinumdal.TrinumDal
import com.teldarex.trinum.trinumdal.managers.UserManager
import app.user.Analytics
import app.user.AnalyticsClickEvent
import app.user.ContinuationUserListener
import app.user.IEType
import app.cinema.model.SeatTypeViewModel
import app.cinema.model.StatusType
import app.saveable.SwitchFunction
import app.ui.util.TransitionType
import app.cinema.ui.CallbackDispatcher
import app.cinema.ui.FunctionObserver
import org.joda.time.DateTime
import app.jalrinia.userToken
import app.viewmodel2.CheckoutViewModel
import app.ui.ViewRef
import app.utils.LiveDataUtils
import app.screens.SpecialGuestFragment
import app.billing.replaceFragment
import app.checkout4.CheckoutSelectSeatFragment
import app.checkout4.SelectTicketsFragment

class TicketSelectionFragment : ScreenPresenter<ViewRef> {
    val viewModel: CheckoutViewModel

    val startMillis: Int

    /** Whether the pre-checkout benefits are still being loaded. */
    var loading = false

    constructor(fragment: CheckoutSelectSeatFragment) : super(fragment, 3) {
        viewModel = ViewModelProvider(fragment.getBaseActivity())[CheckoutViewModel::class.java]
        startMillis = DateTime().millisOfDay
        AnalyticsClickEvent.CLICK_EMAIL_LOGIN
            .apply {
                Analytics.firebaseAnalytics?.logEvent("checkout_seat_selection", null)
            }
        // When this cast yields null, no observer is registered.
        val view = b as CheckoutSelectSeatFragment?
        if (view != null) {
            val owner = view.viewLifecycleOwner
            val seats = viewModel.seatsLive.map(SwitchFunction(27))
            val dispatcher = CallbackDispatcher(this, 13)
            // Bound to viewLifecycleOwner, so observation follows the view's lifecycle rather than
            // the presenter's.
            seats.observe(owner, FunctionObserver(11, dispatcher))
        }
    }

    constructor(fragment: SelectTicketsFragment) : super(fragment, 3) {
        viewModel = ViewModelProvider(fragment.getBaseActivity())[CheckoutViewModel::class.java]
        startMillis = DateTime().millisOfDay
        AnalyticsClickEvent.CLICK_EMAIL_LOGIN
            .apply {
                Analytics.firebaseAnalytics?.logEvent("checkout_select_tickets", null)
            }
    }

    fun onQuantityChanged(key: String, increase: Boolean) {
        // Unknown keys are ignored.
        val ticket = viewModel.getCartItems().firstOrNull { it.id == key } ?: return
        ticket.quantity = if (increase) ticket.quantity + 1 else ticket.quantity - 1

        // Re-read after the change so the totals include the new quantity.
        val list = viewModel.getCartItems()
        val selected = list.filter { it.quantity > 0 }

        // No ticket type can be added once 10 tickets are selected
        val limitReached = selected.sumOf { it.quantity } >= 10

        // Example: A (not combinable) at 2 and B (combinable) at 0. B turns inactive because A is
        // not combinable, while A can stay active below its max. With 6 of one type and 4 of
        // another the total is 10, so every type turns inactive.
        for (t in list) {
            val quantity = t.quantity
            // Set for every type with a quantity above zero and cleared otherwise.
            t.soldOut = quantity > 0
            // cantCombine is checked both ways: t is blocked if any selected type lists t's name,
            // or if t lists any selected type's name.
            t.active = !limitReached && quantity != t.max && (
                selected.isEmpty() || (
                    (t.combinable || selected.any { it.id == t.id }) &&
                        selected.all { it.combinable || it.id == t.id } &&
                        selected.none { (it.cantCombine as List<*>).contains(t.name) } &&
                        selected.none { (t.cantCombine as List<*>).contains(it.name) }
                    )
                )
        }

        // Items were changed in place, so cartItemsLive is notified explicitly.
        LiveDataUtils.notifyChanged(viewModel.cartItemsLive)
    }

    /**
     * Matches the type name ignoring case and the status exactly; null when candyCountLive holds
     * no list or nothing matches.
     */
    fun findSeatCategory(typeName: String?, type: StatusType?): SeatTypeViewModel? {
        @Suppress("UNCHECKED_CAST")
        return (viewModel.candyCountLive.value as List<SeatTypeViewModel>?)?.firstOrNull { seatType ->
            seatType.type.equals(typeName, true) && seatType.status == type
        }
    }

    fun onContinueClicked() {
        val token = TrinumDal.userToken()
        // Without a usable token the stored account is cleared and the user goes straight on.
        if (token == null || token.isBlank()) {
            LiveDataUtils.clear(viewModel.stepLive)
            (b as SelectTicketsFragment?)?.navigateToNext()
        } else {
            when (viewModel.stepLive.value?.hasSynopsis()) {
                // An account with hasSynopsis false is sent to SpecialGuestFragment first; back
                // returns here.
                false -> {
                    val fragment = b as SelectTicketsFragment?
                    fragment?.let {
                        it.getBaseActivity().supportFragmentManager.replaceFragment(
                            fragment = SpecialGuestFragment(),
                            animation = TransitionType.RIGHT_TO_LEFT,
                            addToBackStack = true,
                        )
                    }
                }
                // Shows loading and refreshes the account; the two ErrorResultHandler instances
                // differ only in their last argument, 0 or 1.
                true -> {
                    (b as SelectTicketsFragment?)?.showLoading(null)
                    UserManager.instance.getMe(
                        ContinuationUserListener(
                            IEType.IE,
                            ErrorResultHandler(this, viewModel, 0),
                            CallbackWrapper(1, ErrorResultHandler(this, viewModel, 1)),
                        ),
                    )
                }
                // With a token but no account value, the flow continues without the
                // SpecialGuestFragment step.
                null -> {
                    (b as SelectTicketsFragment?)?.navigateToNext()
                }
            }
        }
    }
}
