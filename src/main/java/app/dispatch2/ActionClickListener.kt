/*
 * Routes clicks from many screens through a single View.OnClickListener. The integer action picks
 * a branch, and target and payload are cast to the types that branch expects before it acts. Most
 * branches hand the clicked model to an adapter's listener or callback. Others copy a coupon code,
 * open the Play Store, a trailer, a deeplink or a URL, clear search filters, or update checkout
 * state. The payment-suggestion and seat branches change flags on models the screen shares,
 * publish new LiveData values and then redraw their fragment.
 */
package app.dispatch2

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import android.widget.Toast
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import app.billing.showFragment
import app.cinema.model.AuditoriumSeatViewModel
import app.cinema.model.CouponPromoViewModel
import app.cinema.model.CouponViewModel
import app.cinema.model.MenuItemViewModel
import app.cinema.model.MovieShowtimeViewModel
import app.cinema.model.MovieViewModel
import app.cinema.model.PaymentSuggestionViewModel
import app.cinema.model.PopupButtonType
import app.cinema.model.PopupButtonViewModel
import app.cinema.model.PromoViewModel
import app.cinema.model.ProcedureOptionViewModel
import models.NewsItem
import app.cinema.model.StatusType
import app.cinema.model.SubscriptionCardViewModel
import app.cinema.model.TextItem
import app.cinema.model.TicketViewModel
import app.cinema.ui.CinemaSelectorFragment
import app.checkout4.CheckoutPaymentFragment
import app.checkout4.CheckoutSelectSeatFragment
import com.cytatro.databinding.FragmentCouponDetailBinding
import app.databinding.FilterDialogBinding
import app.databinding.ItemCategoryFilterBinding
import app.databinding.LayoutBinding
import app.databinding.MainScreenBinding
import app.databinding.MovieDetailBinding2
import app.databinding.SearchScreenBinding
import app.models.CheckoutPaymentMethod
import app.models.ScreenType
import app.popup.IePopupDialogFragment
import sa.ImageItem
import app.screens.IEBenefitDetailsFragment
import app.screens.LambdaAdapter
import app.ui.util.TransitionType
import app.ui4.ActionButtonAdapter
import app.ui4.BenefitAdapter
import app.ui4.CategoryAdapter
import app.ui4.CategoryItem
import app.ui4.CheckoutSeatViewHolder
import app.ui4.CouponAdapter
import app.ui4.Item
import app.ui4.HomeMoviesAdapter
import adapters.LensAdapter
import app.ui4.LoopLevelAdapter
import app.ui4.MovieHeader
import app.ui4.NowMovieHeader
import app.ui4.PaymentMethodAdapter
import app.ui4.PaymentSuggestionsAdapter
import app.ui4.PromotionAdapter
import app.ui4.PromotionsAdapter
import app.ui4.PurchaseHistoryAdapter
import app.ui4.SectionAdapter
import app.ui4.SessionItemAdapter
import app.ui4.UpcomingMoviesAdapter
import app.viewmodel2.CheckoutViewModel
import app.viewmodel2.IEAction
import app.viewutil.ViewVisibility
import com.cytatro.R
import com.cytatro.cytatro.views.activities.AppDisabledActivity
import com.cytatro.cytatro.views.activities.BillboardByCinemaMapActivity
import com.cytatro.cytatro.views.activities.MovieActivity
import com.cytatro.cytatro.views.activities.SelectCinemaActivity
import com.cytatro.cytatro.views.activities.TrailerPlayerActivity
import com.belrorix.camerakit.lenses.LensesComponent
import com.stripe.android.stripe3ds2.views.ChallengeActivity
import com.stripe.android.stripe3ds2.views.ThreeDS2Button
import io.sentry.config.a_2
import app.payments.c_2
import app.dispatch7.TaggedDispatcher
import qs.v0_2
import qs.w0_2
import app.utils.LiveDataUtils

/**
 * The three values are fixed at construction and read on every click. What target and payload must
 * be depends only on action, and each branch casts them without checks. A listener built with a
 * pairing its branch does not expect throws ClassCastException on the first tap, not when it is
 * created.
 */
class ActionClickListener(
    val action: Int,
    val target: Any,
    val payload: Any,
) : View.OnClickListener {

    /**
     * One when over action picks the behaviour; no state carries from one click to the next.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val fragment = target as CouponDetailFragment
                val binding = payload as FragmentCouponDetailBinding

                val context = fragment.requireContext()
                val code = binding.textCouponCode.text.toString()

                // The code goes in as plain text with an empty label, replacing whatever the
                // primary clip held before.
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("", code)
                clipboard.setPrimaryClip(clip)

                // Android 13 (API 33) and later show their own confirmation when an app writes to
                // the clipboard. The toast is therefore limited to API 32 and below, so the user
                // never sees two notices.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) { // 32
                    fragment.showToast(fragment.getString(R.string.coupons_clipboard_success))
                }
            }

            1 -> {
                val dropdown = target as AppCompatAutoCompleteTextView
                val binding = payload as LayoutBinding
                // A tap while the popup is already open does nothing; otherwise the bottom spacer
                // is shown before the dropdown opens.
                if (dropdown.isPopupShowing.not()) {
                    ViewVisibility.setVisible(binding.scrollViewBottomSpaceView, true)
                    dropdown.showDropDown()
                }
            }

            2 -> {
                val action = target as w0_2
                val value = payload as v0_2

                // Hands p the result of value.b(); both come from the constructor.
                action.p(value.b())
            }

            3 -> {
                val button = target as ThreeDS2Button
                val activity = payload as ChallengeActivity

                // Clickability is turned off before the call, so further touches on this button
                // stop producing clicks until something turns it back on.
                button.isClickable = false
                activity.E().h(c_2.a)
            }

            4 -> {
                val activity = target as AppDisabledActivity
                val url = payload as String
                try {
                    // A payload that URLUtil rejects is swapped for the fixed store link. For
                    // example, an empty or malformed string still opens the app's store page.
                    val playStoreUrl = url.takeIf { URLUtil.isValidUrl(it) }
                        ?: "https://play.google.com/store/apps/details?id=com.cytatro"
                    val openPlayStoreIntent = Intent(Intent.ACTION_VIEW, playStoreUrl.toUri()).apply {
                        // Pinning the intent to the Play Store package throws
                        // ActivityNotFoundException where that app is missing, which is what sends
                        // control to the catch.
                        `package` = "com.android.vending"
                    }
                    activity.startActivity(openPlayStoreIntent)
                } catch (e: ActivityNotFoundException) {
                    // The retry has no package, so any app that handles the fixed https link can
                    // open it. This second start is not wrapped, so a failure here propagates.
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            "https://play.google.com/store/apps/details?id=com.cytatro".toUri()
                        )
                    )
                }
            }

            5 -> {
                val activity = target as BillboardByCinemaMapActivity
                val binding = payload as SearchScreenBinding
                // The safe calls skip the filter reset when the presenter or its view model is
                // null. The text clear and the hiding of the results still run in that case.
                activity.presenter?.viewModel?.cinemaFilter?.value = ""
                binding.searchInput.text?.clear()
                // GONE removes the results list from layout, unlike action 7, which keeps its
                // section's space with INVISIBLE.
                activity.getBinding2().resultsRecycler.visibility = View.GONE
            }

            6 -> {
                val activity = target as MovieActivity
                val movie = payload as MovieViewModel

                // baseContext is not an Activity, which is why FLAG_ACTIVITY_NEW_TASK is added
                // below. Android requires that flag when an activity is started from a context
                // outside an activity.
                val context = activity.baseContext
                val link = movie.details?.subtitle

                // Null, empty and whitespace-only links all fall through to the toast; only a link
                // with visible characters starts the player.
                if (link.isNullOrBlank().not()) {
                    val intent = Intent(context, TrailerPlayerActivity::class.java).apply {
                        putExtra("movie_url_trailer", link)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                } else {
                    Toast.makeText(context, R.string.no_trailer, Toast.LENGTH_SHORT).show()
                }
            }

            7 -> {
                val activity = target as SelectCinemaActivity
                val binding = payload as FilterDialogBinding

                val presenter = activity.presenter as CinemaSelectorFragment
                presenter.viewModel.searchCinemaQuery.value = ""
                // Passing null clears the current selection after the search query is reset.
                presenter.selectCinema(null)
                binding.searchInput.text?.clear()
                // INVISIBLE hides the cast section but keeps its space in the layout.
                activity.viewBinding.castSection.visibility = View.INVISIBLE
            }

            8 -> {
                val adapter = target as LensAdapter
                val lens = payload as LensesComponent.Lens
                adapter.onLensSelected(lens.id, lens.groupId)
            }

            9 -> {
                val adapter = target as SectionAdapter
                val item = payload as TextItem
                val action = adapter.source as LambdaAdapter
                action.invoke(item.label)
            }

            10 -> {
                val binding = target as MovieDetailBinding2
                val item = payload as Item

                // The root must be a ConstraintLayout; another root type makes this cast throw
                // before any link is read.
                val context = (binding.root as ConstraintLayout).context
                // This cast requires the header to be a MovieHeader; a different Item
                // throws.
                val link = (item as MovieHeader).trailerUrl

                if (link.isNullOrBlank().not()) {
                    val intent = Intent(context, TrailerPlayerActivity::class.java).apply {
                        putExtra("movie_url_trailer", link)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                } else {
                    Toast.makeText(context, R.string.no_trailer, Toast.LENGTH_SHORT).show()
                }
            }

            11 -> {
                val binding = target as MainScreenBinding
                val item = payload as Item

                val context = (binding.root as ConstraintLayout).context
                // The same trailer flow as action 10, but the item must be a NowMovieHeader, read
                // from the main screen's binding.
                val link = (item as NowMovieHeader).trailerUrl

                if (link.isNullOrBlank().not()) {
                    val intent = Intent(context, TrailerPlayerActivity::class.java).apply {
                        putExtra("movie_url_trailer", link)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                } else {
                    Toast.makeText(context, R.string.no_trailer, Toast.LENGTH_SHORT).show()
                }
            }

            12 -> {
                val binding = target as ItemCategoryFilterBinding
                val menu = payload as MenuItemViewModel

                val context = binding.root.context

                val deeplink = menu.deeplink

                // A deeplink is used only when it is non-null and a_2.p accepts it, in which case
                // the intent from a_2.t is started. Otherwise the menu's url is opened. When both
                // the deeplink and the url are unusable, the tap does nothing.
                if (deeplink != null && a_2.p(deeplink)) {
                    context.startActivity(a_2.t(context, deeplink))
                } else {
                    menu.url?.let { LiveDataUtils.openUrl(context, it) }
                }
            }

            13 -> {
                val adapter = target as CategoryAdapter
                val item = payload as CategoryItem
                // Only the category's id reaches the adapter's callback, not the whole item.
                adapter.onItemClick.invoke(item.id)
            }

            14 -> {
                val adapter = target as PaymentMethodAdapter
                val filter = payload as CheckoutPaymentMethod
                adapter.listener.onValue(filter)
            }

            15 -> {
                val adapter = target as PaymentSuggestionsAdapter
                val method = payload as PaymentSuggestionViewModel

                // The listener's fragment must be a CheckoutPaymentFragment, and nothing happens
                // while that fragment has no presenter.
                adapter.listener.let { listener ->
                    val fragment = listener.fragment as CheckoutPaymentFragment

                    fragment.presenter?.let { presenter ->

                        presenter.items.forEach { item ->
                            (item as PaymentSuggestionViewModel).isCompleted = false
                        }

                        // Entries match when their describePayment() strings are equal. The
                        // clicked method must be present: with no match, indexOfFirst gives -1 and
                        // the lookup below throws.
                        val index = presenter.items.indexOfFirst { item ->
                            val suggestion = item as PaymentSuggestionViewModel
                            suggestion.describePayment() == method.describePayment()
                        }

                        val suggestion = presenter.items[index] as PaymentSuggestionViewModel
                        suggestion.isCompleted = true

                        // A null presenter.b skips the redraw and the LiveData update, so only the
                        // flags above change. A non-null value of another type makes this cast
                        // throw.
                        val paymentView = presenter.b as CheckoutPaymentFragment?
                        if (paymentView != null) {
                            @Suppress("UNCHECKED_CAST")
                            paymentView.updatePaymentSuggestions(presenter.items as List<PaymentSuggestionViewModel>)

                            val baseActivity = paymentView.getBaseActivity()

                            // Scoping the provider to the activity returns the CheckoutViewModel
                            // instance that the activity's other checkout fragments also receive.
                            val viewModel = ViewModelProvider(baseActivity)
                                .get<CheckoutViewModel>()

                            val mutable = viewModel.paymentLive
                            val showDetails = viewModel.showDetailsLive.value

                            // The selection is looked up again in showDetails' own suggestion
                            // list, which is separate from presenter.items, and flagged there as
                            // well. Without showDetails or a matching entry, selectedOption is
                            // null.
                            val selectedOption = showDetails?.paymentSuggestions
                                ?.firstOrNull { item ->
                                    item.describePayment() == method.describePayment()
                                }
                                ?.also { selected ->
                                    selected.isCompleted = true
                                }

                            // setValue requires the main thread, which click callbacks run on. A
                            // null selection is published as well, clearing the previous payment.
                            mutable.setValue(selectedOption)
                        }
                    }
                }
            }

            16 -> {
                // The holder's listener host must be a CheckoutSelectSeatFragment with a
                // presenter, or the tap does nothing.
                val holder = target as CheckoutSeatViewHolder
                val seat = payload as AuditoriumSeatViewModel

                holder.listener.let { listener ->
                    val fragment = listener.host as CheckoutSelectSeatFragment

                    fragment.presenter?.let { presenter ->
                        val viewModel = presenter.viewModel

                        // seatsLive holds positions in getSeatList(), not seat objects. A null
                        // value starts a fresh empty selection.
                        val selectedSeats = viewModel.seatsLive.value?.toMutableList()
                            ?: mutableListOf()

                        // indexOf compares with equals, so the tapped seat must be in the list.
                        // Otherwise -1 is stored, and the seat-list read below throws.
                        val indicePresionado = viewModel.getSeatList().indexOf(seat)
                        // Tapping a seat whose index is already selected changes nothing in this
                        // branch.
                        if (selectedSeats.contains(indicePresionado).not()) {
                            selectedSeats.add(indicePresionado)
                            seat.seatStatus = StatusType.SELECTED
                            val maxSeats = viewModel.getTotalQuantity()

                            // over the allowed quantity: release the last stored seat again
                            if (selectedSeats.size > maxSeats) {
                                // The index just added is always last, so going over the limit
                                // releases the seat that was tapped. For example, with a total of
                                // 2 and [4, 9] selected, tapping 12 gives [4, 9, 12]. Index 12 is
                                // then marked available and removed, leaving [4, 9].
                                val lastSelected = selectedSeats.last()
                                val lastButtonSelected =
                                    viewModel.getSeatList()[lastSelected] as AuditoriumSeatViewModel

                                lastButtonSelected.seatStatus = StatusType.AVAILABLE
                                lastButtonSelected.isReserved = true
                                // The released seat's sectionName is refreshed from the category
                                // for its type in the AVAILABLE state. A null category leaves the
                                // old value.
                                val options = presenter.findSeatCategory(
                                    lastButtonSelected.type.orEmpty(), StatusType.AVAILABLE)
                                options?.let { stock ->
                                    lastButtonSelected.sectionName = stock.image
                                }

                                // On a MutableList<Int>, remove with an Int removes that value,
                                // not the element at that position.
                                selectedSeats.remove(lastSelected)
                            }
                            // The category is looked up by the tapped seat's current status. That
                            // status is SELECTED, unless the release above changed the same
                            // object.
                            val options = presenter.findSeatCategory(seat.type.orEmpty(), seat.seatStatus)
                            options?.let { stock ->
                                seat.sectionName = stock.image
                            }
                            // The list entry at the tapped index takes every field of the tapped
                            // seat, so the list and the clicked model agree before the new
                            // selection is published.
                            val targetSeat =
                                viewModel.getSeatList()[indicePresionado] as AuditoriumSeatViewModel
                            targetSeat.label = seat.label
                            targetSeat.type = seat.type
                            targetSeat.seatStatus = seat.seatStatus
                            targetSeat.sectionName = seat.sectionName
                            targetSeat.isReserved = seat.isReserved

                            // The new list is published only after all seat flags are updated, so
                            // observers see the final state.
                            viewModel.seatsLive.setValue(selectedSeats)

                            val sessionLive = viewModel.sessionLive.value as MovieShowtimeViewModel?

                            val imageUrl =
                                if (sessionLive != null &&
                                    sessionLive.imageNight.isNullOrBlank().not() &&
                                    sessionLive.imageLight.isNullOrBlank().not()
                                ) {
                                    // The light image is used only when the session has both a
                                    // night and a light image. For example, a session with only
                                    // imageLight set yields null.
                                    viewModel.sessionLive.value?.imageLight
                                } else {
                                    null
                                }

                            // The redraw uses the seat rows from showDetailsLive, or an empty row
                            // list when it has no value. A null presenter.b skips the redraw, but
                            // the selection above is still published.
                            val seatView = presenter.b as CheckoutSelectSeatFragment?
                            if (seatView != null) {
                                val transaction = viewModel.showDetailsLive.value
                                val filas = transaction?.rows ?: emptyList()

                                seatView.populateSeats(imageUrl, filas)
                            }
                        }
                    }
                }
            }

            17 -> {
                val adapter = target as CouponAdapter
                val coupon = payload as CouponViewModel
                adapter.onCouponClick.invoke(coupon)
            }

            18 -> {
                val promo = target as CouponPromoViewModel
                val banner = payload as AppCompatImageView

                // A null url ignores the tap; the banner only supplies the context used to open
                // the link.
                promo.url?.let {
                    LiveDataUtils.openUrl(banner.context, it)
                }
            }

            19 -> {
                val adapter = target as HomeMoviesAdapter
                val movie = payload as MovieViewModel

                // Home movies and promotions report fixed screen types, while action 21 passes the
                // adapter's own category.
                adapter.listener.onSelect(ScreenType.Movies, movie)
            }

            20 -> {
                val adapter = target as PromotionsAdapter
                val promotion = payload as ImageItem
                adapter.listener.onSelect(ScreenType.Promotions, promotion)
            }

            21 -> {
                val adapter = target as UpcomingMoviesAdapter
                val movie = payload as MovieViewModel
                adapter.listener.onSelect(adapter.category, movie)
            }

            22 -> {
                val adapter = target as ActionButtonAdapter
                val action = payload as IEAction

                // Only the action's type reaches the listener, not the IEAction itself.
                adapter.listener.invoke(action.type)
            }

            23 -> {
                val adapter = target as BenefitAdapter
                val card = payload as SubscriptionCardViewModel
                // The adapter's listener is the hosting fragment. Its parent fragment manager and
                // container id decide where the detail is shown.
                val hostFragment = adapter.listener
                val benefitId = card.id
                val fragmentManager = hostFragment.parentFragmentManager
                val detailFragment = IEBenefitDetailsFragment()
                val bundle = Bundle()
                // The card's id travels as a string argument under the key benefit_id; a null id
                // is stored as null.
                bundle.putString("benefit_id", benefitId)
                detailFragment.arguments = bundle
                // The detail goes over the benefits, in the container that holds them.
                showFragment(fragmentManager, detailFragment, hostFragment.id, TransitionType.BOTTON_TO_TOP, addToBackStack = true)
            }

            24 -> {
                val button = target as PopupButtonViewModel
                val adapter = payload as SectionAdapter
                // The popup fragment is the adapter's source.
                val fragment = adapter.source as IePopupDialogFragment

                // Only PRIMARY and SECONDARY are handled. A null fragment listener drops the tap
                // in both cases.
                when (button.type) {
                    PopupButtonType.PRIMARY -> {
                        // Only PRIMARY forwards the button's deeplink. Both types pass the popup
                        // trigger and whether the last item is checked.
                        fragment.listener?.openDeeplink(
                            fragment.popupTrigger,
                            button.deeplink,
                            fragment.isLastItemChecked()
                        )
                    }
                    PopupButtonType.SECONDARY -> {
                        fragment.listener?.notifyCurrentFragment(fragment.popupTrigger, fragment.isLastItemChecked())
                    }
                }
            }

            25 -> {
                val adapter = target as LoopLevelAdapter
                val option = payload as ProcedureOptionViewModel

                adapter.onOptionSelected.invoke(option)
            }

            26 -> {
                val adapter = target as SessionItemAdapter
                val session = payload as MovieShowtimeViewModel
                adapter.sessionItemListener.onItem(session)
            }

            27 -> {
                val adapter = target as SectionAdapter
                val schedule = payload as NewsItem
                // In this branch the adapter's source must be a TaggedDispatcher, while action 9 expects a
                // LambdaAdapter there.
                val action = adapter.source as TaggedDispatcher
                action.onItemClick(schedule)
            }

            28 -> {
                val adapter = target as PurchaseHistoryAdapter
                val ticket = payload as TicketViewModel
                adapter.listener.c(ticket)
            }

            else -> {
                // Every action outside 0 to 28 lands here. Any such value, for example 29 or -1,
                // must be built with a PromotionAdapter and a PromoViewModel, or these casts
                // throw.
                val adapter = target as PromotionAdapter
                val promocion = payload as PromoViewModel
                adapter.listener.onValue(promocion)
            }
        }
    }

}
