/*
 * Routes many unrelated callbacks through one Function1 class, with the integer kind fixed at
 * construction choosing which branch of invoke runs. Each branch casts target and the argument to
 * the types that branch expects, so pairing a kind with the wrong target or argument fails with
 * ClassCastException rather than being ignored. Most branches update a screen's views only after
 * null checks on the response, the screen and its binding, and then return Unit. Kinds 25 and 27
 * return a new ButtonConfig, 26 returns whatever applyConfig yields, and 6 returns null. Any kind
 * outside 0 to 28 falls to the web-view back-navigation branch.
 */
package app.cinema.ui

import android.os.Bundle
import android.support.v4.media.session.a_2
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import app.address.AddressInputModel
import app.address.AddressScreenContent
import app.address.AddressSearchModel
import app.billboard4.BillboardByCinemaDetailFragment
import app.callbacks3.ManagerResponseHandler
import app.checkout.ButtonConfig
import app.checkout.PurchaseSection
import app.checkout4.CheckoutSelectSeatFragment
import app.cinema.model.FilterOption as CardTypeViewModel
import app.cinema.model.CinemaViewModel
import app.cinema.model.MovieViewModel
import app.cinema.model.ReservationViewModel
import app.cinema.model.TicketViewModel
import app.cinema.model.WalletCardBuyOptionCategory
import app.cinema.views.MovieUpcomingView
import app.cinema.views.PromotionsView
import app.compose.ComposableBlock
import app.compose.geometry.LayoutGeometry
import app.compose.geometry.PlacementInfo
import app.compose.layout.BoundsTracker
import app.compose.ui.ArgumentSetup
import app.dispatch2.ClickDispatcher
import app.navigation.NavBuilder
import app.navigation.compose.addScreen
import app.payment4.DispatchThunk
import app.payments.ButtonHandler
import app.payments.ButtonState
import app.payments.LoadingButtonHandler
import app.payments.state.CheckoutState
import app.paymentsheet.PaymentCompleteState
import app.paymentsheet.PaymentState
import app.paymentsheet.ProgressState
import androidx.datastore.preferences.core.MutablePreferences as ConfigMap
import androidx.datastore.preferences.core.Preferences.Key as ConfigKey
import app.presenter.TicketSelectionFragment
import app.progress.ProgressListener
import app.progress.impl.ListenerHolder
import app.register.EmailVerificationFragment
import app.registration.EmailVerificationPresenter
import app.screens.MovieUpcomingFragment
import app.screens.SimpleFilterFragment
import app.screens.WalletAddCardConfirmationFragment
import app.screens.WalletCardBuyOptionFragment
import app.serialization.OpenTypeSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder as DescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor as Descriptor
import kotlinx.serialization.descriptors.SerialKind as ElementKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import app.signup.FormAction
import app.signup.SignUpState
import app.signup.SignUpViewModel
import app.state.NavState
import app.storage.DateKeyFormatter
import kotlinx.coroutines.CancellableContinuation as LockWaiter
import kotlinx.coroutines.sync.Mutex as SuspendLock
import app.tasks.ToggleTask
import app.jalrinia.DrawHelpers as HtmlFormatter
import app.utils.LiveDataUtils
import app.ui4.FilterSectionAdapter
import app.ui4.MovieRibbonAdapter
import app.ui4.PurchaseHistoryAdapter
import app.billing.addFragment
import app.image.loadImage
import app.ui.util.TransitionType
import app.ui.views.BaseActivity
import views.resolveAttribute
import app.viewutil.visibleIf as setVisible
import app.validation.isValidEmail
import androidx.recyclerview.widget.RecyclerView
import app.viewmodel2.CinemaViewModel as CinemaDetailViewModel
import com.cytatro.R
import com.cytatro.cytatro.views.activities.MovieUpcomingActivity
import com.teldarex.trinum.trinumdal.managers.ContactManager
import com.teldarex.trinum.trinumdal.managers.LocationManager
import com.teldarex.trinum.trinumdal.managers.MoviesManager
import com.teldarex.trinum.trinumdal.managers.NewManager
import com.teldarex.trinum.trinumdal.managers.PromoManager
import com.teldarex.trinum.trinumdal.responses.GetNewsResponse
import com.teldarex.trinum.trinumdal.responses.GetPromosResponse
import com.teldarex.trinum.trinumdal.responses.GetStatesResponse
import com.teldarex.trinum.trinumdal.responses.GetUpcomingMoviesResponse
import com.teldarex.trinum.trinumdal.responses.PostContact
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import com.stripe.android.view.PaymentAuthWebViewActivity
import profile.PurchaseHistoryFragment
import kotlinx.coroutines.launch

// A single Function1 shared by many callbacks; [kind] selects the behaviour
// and [target] is the object the callback works on.
class CallbackDispatcher(val target: Any?, val kind: Int) : Function1<Any?, Any?> {

    /**
     * Builds a kind-18 dispatcher on the lock, so invoking it with any argument unlocks that
     * mutex.
     */
    constructor(lock: SuspendLock, waiter: LockWaiter<*>) : this(lock, 18)

    @Suppress("UNCHECKED_CAST")
    @OptIn(InternalSerializationApi::class)
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val presenter = target as UpcomingMovieInitializer
            // A null response skips all work, as does a null view below, so a callback arriving
            // after the screen is gone changes nothing.
            val response = p1 as MovieViewModel?
            if (response != null) {
                val upcomingView = presenter.b as MovieUpcomingView?
                if (upcomingView != null) {
                    // The view is assumed to be the activity itself; its binding and fragment
                    // manager come from that cast.
                    val mainActivity = upcomingView as MovieUpcomingActivity
                    val binding = mainActivity.binding
                    val fragmentManager = mainActivity.supportFragmentManager
                    val fragment = MovieUpcomingFragment()
                    fragment.arguments = Bundle()
                    // A new upcoming-movie fragment is added into the container on every call of
                    // this branch, before the activity's own views are filled.
                    fragmentManager.addFragment(
                        fragment, R.id.container_movie_upcoming,
                        TransitionType.TOP_TO_BOTTON
                    )
                    val movieInfo = binding.value.movieInfo
                    val detailRatingTextView = movieInfo.textMovieRating as TextView
                    val idSessions = response.sessions
                    // Null sessions leave the ribbon as it was; an empty list hides it, and a
                    // non-empty one replaces the adapter items and redraws them all.
                    if (idSessions != null) {
                        val ribbon = binding.value.recyclerRibbon
                        if (idSessions.isEmpty()) {
                            ribbon.visibility = View.GONE
                        } else {
                            ribbon.visibility = View.VISIBLE
                            val adapter = ribbon.adapter as MovieRibbonAdapter
                            adapter.items = idSessions
                            adapter.notifyDataSetChanged()
                        }
                    }
                    // populate movie info
                    val details = response.details
                    // The rating label shows only for a non-blank classification; null details
                    // count as blank and hide it.
                    if (!details?.classification.isNullOrBlank()) {
                        detailRatingTextView.setVisible(true)
                        detailRatingTextView.text = response.details?.classification
                    } else {
                        detailRatingTextView.setVisible(false)
                    }
                    (movieInfo.textMovieTitle as TextView).text = response.name
                    val poster = response.posterUrl
                    // Without a poster URL the image view keeps whatever it showed before; with
                    // one, the placeholder is shown while it loads.
                    if (poster != null) {
                        (movieInfo.imageviewMoviePoster as ImageView).loadImage(poster, R.drawable.cytatro_placeholder)
                    }
                    // The trailer button gets a kind-16 ClickDispatcher bound to the activity,
                    // replacing any earlier listener.
                    movieInfo.buttonMovieTrailer.setOnClickListener(ClickDispatcher(mainActivity, 16))
                }
            }
            Unit
        }
        1 -> {
            val promotionsPresenter = target as PromotionsPresenter
            // The promotions are refreshed before the loading indicator is hidden, and hiding
            // requires the view to be a BaseActivity.
            promotionsPresenter.refreshPromotions()
            val promotionsView = promotionsPresenter.b as PromotionsView?
            if (promotionsView != null) {
                (promotionsView as BaseActivity).hideLoading()
            }
            Unit
        }
        2 -> {
            val selectAreaByMapPresenter = target as SelectAreaByMapPresenter
            selectAreaByMapPresenter.refreshAreaViews()
            Unit
        }
        3 -> {
            val filterFragment = target as FilterFragment
            // A null list leaves the filter screen unchanged.
            val list = p1 as List<Nothing>?
            if (list != null) {
                val filterSimpleFragment = filterFragment.b as SimpleFilterFragment?
                if (filterSimpleFragment != null) {
                    val binding = filterSimpleFragment.binding
                    val adapter = (binding?.recycler as RecyclerView?)?.adapter
                    // The as? cast means an adapter of any other type, or a missing binding or
                    // recycler, quietly skips the update.
                    val brandSectionAdapter = adapter as? FilterSectionAdapter
                    brandSectionAdapter?.apply {
                        this.items = list
                        notifyDataSetChanged()
                    }
                }
            }
            Unit
        }
        4 -> {
            val cardFragment = target as WalletAddCardConfirmationFragment
            val cardType = p1 as CardTypeViewModel?
            if (cardType != null) {
                // Only a non-null logo URL triggers an image load; otherwise the image view is
                // left untouched.
                val logoUrl = cardType.value
                if (logoUrl != null) {
                    val binding = cardFragment.binding
                    binding?.imageView?.loadImage(logoUrl, R.drawable.cytatro_placeholder)
                }
            }
            Unit
        }
        5 -> {
            val callback = target as WalletCardPresenter
            val item = p1 as WalletCardBuyOptionCategory?
            if (item != null) {
                val cardOptionFragment = callback.b as WalletCardBuyOptionFragment?
                if (cardOptionFragment != null) {
                    val selected = item.selected
                    val binding = cardOptionFragment.binding
                    if (binding != null) {
                        val logoImageView = binding.imageWalletBuyOptionDetail
                        binding.textWalletBuyOptionDetailTitle.text = item.name
                        // The description is passed through the HTML formatter, so markup in it is
                        // rendered rather than shown as text.
                        binding.textWalletBuyOptionDetailDescription.text = HtmlFormatter.fromHtml(0, item.description)
                        // The logo and the selected marker are shown as opposites: a selected item
                        // shows the marker, an unselected one the logo.
                        logoImageView.setVisible(!selected)
                        binding.viewSelected.setVisible(selected)
                        val imgURL = item.image
                        // A null image URL keeps the previous image instead of loading the
                        // placeholder.
                        if (imgURL != null) {
                            logoImageView.loadImage(imgURL, R.drawable.cytatro_placeholder)
                        }
                    }
                }
            }
            Unit
        }
        6 -> {
            val formatter = target as DateKeyFormatter
            // Mutates the preferences map in place; only entries whose value is a Set are
            // examined, so the Long stored under countKey is never touched by the loop.
            val map = p1 as ConfigMap
            val countKey = DateKeyFormatter.countKey
            var count = 0L
            // Each set entry is kept only if it contains today's formatted date, and then shrunk
            // to just that date. Example: three set entries, two holding today's date, leaves two
            // entries equal to {today}, removes the third, and counts 2.
            for ((key, value) in map.asMap()) {
                if (value is Set<*>) {
                    // Today's key string is recomputed for each set entry, so a run crossing
                    // midnight could compare entries against two different dates.
                    val today = formatter.formatDate(System.currentTimeMillis())
                    if (value.contains(today)) {
                        map[key as ConfigKey<Set<String>>] = setOf(today)
                        count += 1L
                        continue
                    }
                    map.remove(key as ConfigKey<Any>)
                }
            }
            // A zero count removes the counter key entirely instead of storing 0; otherwise it
            // stores the number of surviving entries.
            if (count == 0L) {
                map.remove(countKey)
            } else {
                map[countKey] = count
            }
            // Returns null rather than Unit, unlike most branches.
            null
        }
        7 -> {
            val activity = target as AddressElementActivity
            val navBuilder = p1 as NavBuilder
            val inputAddressContent = AddressScreenContent(activity, 0)
            // Registers the address input screen under the plain route "InputAddress" with no
            // arguments.
            navBuilder.addScreen(
                "InputAddress",
                content = ComposableBlock(inputAddressContent, 538748256, true)
            )
            // The autocomplete route takes country as a query argument, matching the {country}
            // placeholder in the route string below.
            val arguments = listOf(a_2.I("country", ArgumentSetup(22)))
            val autocompleteContent = AddressScreenContent(activity, 1)
            navBuilder.addScreen(
                "Autocomplete?country={country}",
                arguments = arguments,
                content = ComposableBlock(autocompleteContent, 501268297, true)
            )
            Unit
        }
        8 -> {
            val searchModel = target as AddressSearchModel
            val query = p1 as String
            // Launching in viewModelScope ties the search to the model's lifetime, so it is
            // cancelled when the ViewModel is cleared.
            searchModel.viewModelScope.launch(block = CinemaSuspendLambda(searchModel, query, null, 4))
            Unit
        }
        9 -> {
            val inputModel = target as AddressInputModel
            val z = p1 as Boolean
            // The boolean is handed to a ToggleTask run in the input model's viewModelScope, so it
            // shares that model's cancellation.
            inputModel.viewModelScope.launch(block = ToggleTask(inputModel, z, null, 1))
            Unit
        }
        10 -> {
            val safe = target as FragmentManager?
            val container = p1 as FragmentContainerView
            // A null manager gives a null fragment, so nothing happens.
            val currentFragment = safe?.findFragmentById(container.id)
            // Removal is skipped once the manager has saved its state, because commitNow after
            // state is saved throws IllegalStateException.
            if (currentFragment != null && !safe.isStateSaved) {
                safe.beginTransaction().remove(currentFragment).commitNow()
            }
            Unit
        }
        11 -> {
            val callback = target as BillboardSelectionFragment
            val cinemaViewModel = p1 as CinemaViewModel?
            val iCinemaViewModel = callback.viewModel as CinemaDetailViewModel
            // Only an explicit false passes; a loading flag that is true or null skips the update.
            if (iCinemaViewModel.isLoading.value == false) {
                val billboardByCinemaDetailFragment = callback.b as BillboardByCinemaDetailFragment?
                if (billboardByCinemaDetailFragment != null) {
                    val altCinemas = cinemaViewModel!!.altCinemas
                    val adapter = billboardByCinemaDetailFragment.adapter
                    // A null alternative-cinema list is shown as an empty list rather than leaving
                    // old items in place.
                    adapter.items = altCinemas ?: emptyList<Any?>()
                    adapter.notifyDataSetChanged()
                }
            }
            Unit
        }
        12 -> {
            val listener = target as ProgressListener
            val holder = p1 as ListenerHolder
            // Adding under the holder's lock keeps concurrent additions from racing on the
            // listener collection.
            synchronized(holder.lock) {
                holder.listeners.add(listener)
            }
            Unit
        }
        13 -> {
            val presenter = target as TicketSelectionFragment
            val selectedTickets = p1 as Int
            // A negative count skips every update, leaving the previous text, icon and colour on
            // screen.
            if (selectedTickets >= 0) {
                // The total comes from the view model, not from the argument, so the two values
                // can be read at different moments.
                val totalTickets = presenter.viewModel.getTotalQuantity()
                val fragment = presenter.b as CheckoutSelectSeatFragment?
                if (fragment != null) {
                    val binding = fragment.binding
                    if (binding != null) {
                        // The plural form is picked by the total, while the formatted text
                        // receives both the selected count and the total.
                        val quantityString = fragment.resources.getQuantityString(
                            R.plurals.select_tickets_remaining_numbers,
                            totalTickets,
                            selectedTickets,
                            totalTickets
                        )
                        val countText = SpannableString(quantityString)
                        // The selected count at the start of the text is doubled in size and made
                        // bold.
                        countText.setSpan(RelativeSizeSpan(2.0f), 0, LiveDataUtils.countDigits(selectedTickets), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        countText.setSpan(fragment.createBoldSpan(), 0, LiveDataUtils.countDigits(selectedTickets), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        // the total follows the selected count and a four-character separator
                        val start = LiveDataUtils.countDigits(selectedTickets) + 4
                        // If countDigits returns a digit count, then 3 selected of 10 gives spans
                        // 0 to 1 for "3" and 5 to 7 for "10".
                        val end = LiveDataUtils.countDigits(totalTickets) + start
                        countText.setSpan(RelativeSizeSpan(2.0f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        countText.setSpan(fragment.createBoldSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        binding.txtRemainingTilesCount.text = countText
                        var messageTextColorAttrId = R.attr.checkoutSelectSeatRemainingMessageColor
                        var drawableId = R.drawable.ic_select_tickets_remaining
                        // Zero is checked before equality, so with a total of 0 and nothing
                        // selected the unselected message wins. Only the all-selected case
                        // switches colour and icon.
                        val stringId = when {
                            selectedTickets == 0 -> R.plurals.select_tickets_remaining_message_unselected
                            selectedTickets == totalTickets -> {
                                messageTextColorAttrId = R.attr.textColorPrimary
                                drawableId = R.drawable.ic_select_tickets_all_selected
                                R.plurals.select_tickets_remaining_message_all_selected
                            }
                            else -> R.plurals.select_tickets_remaining_message_few_selected
                        }
                        // Example: 10 total and 3 selected gives 7, which both picks the plural
                        // form and fills the message.
                        val notSelectedTickets = totalTickets - selectedTickets
                        binding.txtRemainingTilesMessage.text = HtmlFormatter.fromHtml(0,
                            fragment.resources.getQuantityString(
                                stringId,
                                notSelectedTickets,
                                notSelectedTickets
                            )
                        )
                        binding.txtRemainingTilesMessage.setTextColor(
                            fragment.requireContext().resolveAttribute(messageTextColorAttrId).data
                        )
                        binding.ivRemainingTilesIcon.setImageResource(drawableId)
                    }
                }
            }
            Unit
        }
        14 -> {
            val callback = target as SignUpViewModel
            val signUpState = p1 as SignUpState
            // Any pending error is cleared before the state changes, whichever state arrives.
            callback.pendingError.set(null)
            val mutableState = callback.uiState
            // Compare-and-set loop: on a concurrent change the state is read again and the form
            // rebuilt, until the update applies to the exact value it was built from.
            while (true) {
                val currentState = mutableState.value
                // The first two states keep the current form; the third rebuilds it from the three
                // field values and the current form config. Any other ordinal throws.
                val form = when (signUpState.ordinal) {
                    0, 1 -> currentState.form
                    2 -> callback.buildForm(
                        callback.firstField.valueProvider() as String,
                        callback.secondField.valueProvider() as String,
                        callback.thirdField.valueProvider() as String,
                        currentState.formConfig
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
                if (mutableState.compareAndSet(currentState, currentState.copy(form = form, signUpState = signUpState))) {
                    break
                }
            }
            Unit
        }
        15 -> {
            val navState = target as NavState
            // Forwards the argument unchanged to the navigation state.
            navState.onValue(p1)
            Unit
        }
        16 -> {
            val couponsFragment = target as CouponsFragment
            // Each reservation becomes a ticket row. Missing cinema or movie names show "-", a
            // missing image URL becomes an empty string, and a null list gives no rows.
            val coupons = p1 as List<ReservationViewModel>?
            val couponsList = coupons?.map { reservation ->
                TicketViewModel(reservation.id as String).apply {
                    cinemaName = reservation.cinema?.name ?: "-"
                    movieImageUrl = reservation.movie?.imageUrl ?: ""
                    movieName = reservation.movie?.name ?: "-"
                    val fullDateSchedule = reservation.showtime.session
                    // Date and hour are read from the same session; when it is null both fall back
                    // to "-".
                    date = if (fullDateSchedule != null) {
                        fullDateSchedule.sessionDate.toString("yyyy-MM-dd")
                    } else {
                        "-"
                    }
                    val hourSchedule = reservation.showtime.session
                    hour = if (hourSchedule != null) hourSchedule.formatTime() else "-"
                    ticketsNames = reservation.getTicketsSummary()
                }
            } ?: emptyList()
            val purchaseHistoryFragment = couponsFragment.b as PurchaseHistoryFragment?
            if (purchaseHistoryFragment != null) {
                val adapter = (purchaseHistoryFragment.binding?.itemList as RecyclerView?)?.adapter
                // The update runs only when the adapter is a PurchaseHistoryAdapter; otherwise
                // loading is never hidden here.
                val purchaseHistoryAdapter = adapter as? PurchaseHistoryAdapter
                purchaseHistoryAdapter?.apply {
                    items = couponsList
                    // The page indicator is visible only when there are no rows, including when
                    // the reservation list was null.
                    purchaseHistoryFragment.binding?.pageIndicator?.setVisible(couponsList.isEmpty())
                    notifyDataSetChanged()
                    purchaseHistoryFragment.hideLoading()
                }
            }
            Unit
        }
        17 -> {
            val tracker = target as BoundsTracker
            // Recomputes the tracked bounds from the latest placement on each call, overwriting
            // the previous value.
            tracker.bounds = LayoutGeometry.boundsOf(p1 as PlacementInfo)
            Unit
        }
        18 -> {
            (target as SuspendLock).unlock(null)
            Unit
        }
        19 -> {
            val presenter = target as EmailVerificationPresenter
            val text = p1 as String
            val fragment = presenter.b as EmailVerificationFragment?
            if (fragment != null) {
                // Every text change is stored as the session id, whether or not it is a valid
                // email.
                fragment.registrationViewModel.sessionId = text
                val isValidEmail = text.isValidEmail()
                // The verify button is enabled only for a valid email; requireView throws if the
                // fragment has no view.
                fragment.requireView()
                    .findViewById<AppCompatButton>(R.id.button_mail_verification_verify).isEnabled = isValidEmail
            }
            Unit
        }
        20 -> {
            val b = target as ContactManager.ContactManagerInterface
            val c = p1 as PostContact
            // Each manager branch here and below wraps its manager interface and the request in a
            // ManagerResponseHandler and passes it to the request's build, differing only in types
            // and the handler's last argument.
            c.build(ManagerResponseHandler(b, c, 3))
            Unit
        }
        21 -> {
            val b = target as LocationManager.LocationManagerInterface
            val c = p1 as GetStatesResponse
            c.build(ManagerResponseHandler(b, c, 4))
            Unit
        }
        22 -> {
            val b = target as MoviesManager.MoviesManagerInterface
            val c = p1 as GetUpcomingMoviesResponse
            c.build(ManagerResponseHandler(b, c, 8))
            Unit
        }
        23 -> {
            val b = target as NewManager.NewManagerInterface
            val c = p1 as GetNewsResponse
            c.build(ManagerResponseHandler(b, c, 9))
            Unit
        }
        24 -> {
            val b = target as PromoManager.PromoManagerInterface
            val c = p1 as GetPromosResponse
            c.build(ManagerResponseHandler(b, c, 10))
            Unit
        }
        25 -> {
            val buttonState = target as ButtonState
            val progressIndicatorState = p1 as ProgressState
            // The payment state is read from the view model at call time, while completion comes
            // from the progress state passed in.
            val paymentState = buttonState.viewModel.stateSource.state.value as PaymentState
            val isComplete = progressIndicatorState is PaymentCompleteState
            val action = FormAction(4)
            // The returned config takes its enabled flag from the payment state, never shows the
            // second flag, and marks completion only for a PaymentCompleteState.
            ButtonConfig(paymentState.isEnabled, false, isComplete, action)
        }
        26 -> {
            val handler = target as ButtonHandler
            val state = p1 as CheckoutState
            // Returns the result of applying the handler's config to the checkout state rather
            // than Unit.
            state.applyConfig(handler.config)
        }
        27 -> {
            val callback = target as LoadingButtonHandler
            val purchaseSection = p1 as PurchaseSection
            val isLoading = callback.checkout.isProcessing
            val isVisible = purchaseSection.isVisible
            val hasCode = purchaseSection.hasCode
            val actionPayload = DispatchThunk(callback, 15)
            // The button is enabled while checkout is not processing; the purchase section decides
            // the code and visibility flags.
            ButtonConfig(!isLoading, hasCode, isVisible, actionPayload)
        }
        28 -> {
            val serializer = target as OpenTypeSerializer<*>
            val builder = p1 as DescriptorBuilder
            // Builds the descriptor as two elements, a "type" string and a "value" marked
            // contextual, the shape kotlinx.serialization uses for polymorphic values.
            builder.element("type", String.serializer().descriptor)
            builder.element(
                "value",
                buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                    ElementKind.CONTEXTUAL,
                    *emptyArray<Descriptor>()
                )
            )
            // Copies the serializer's annotations onto the descriptor being built, replacing any
            // set before.
            builder.annotations = serializer.annotations
            Unit
        }
        else -> {
            val activity = target as PaymentAuthWebViewActivity
            // Goes back one page in the web view while history remains; only when none is left is
            // C() called instead.
            if (activity.E().d.canGoBack()) {
                activity.E().d.goBack()
            } else {
                activity.C()
            }
            Unit
        }
    }
}
