/*
 * Turns the data of the current TicketState into one TicketViewModel, then writes that model into
 * the ticket screen's views. buildTicketData picks a branch by state.ordinal. Each branch gets the
 * matching activity-scoped view model through ViewModelProvider and copies movie, session, seats,
 * prices, candy cart, QR and link data into a fresh TicketViewModel, using "-" for most missing
 * text. bindTicket calls buildTicketData, keeps the result in viewModel, and then sets text,
 * visibility, images, colors and adapters on the fragment's binding. The companion helpers turn
 * candy bar options into lines, join lines with a dash fallback and pick theme colors, while theme
 * is read once from stored preferences when the presenter is created.
 */
package app.cinema.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.ScreenPresenter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.cytatro.R
import app.cinema.model.MovieColors
import app.cinema.model.AuditoriumSeatViewModel
import app.cinema.model.CandyBarConfig
import app.cinema.model.CandyBarItem
import app.cinema.model.MovieViewModel
import app.cinema.model.ReservationViewModel
import app.cinema.model.TicketCandyCartItemOptionViewModel
import app.cinema.model.TicketCandyCartItemViewModel
import app.cinema.model.TicketMessageViewModel
import app.cinema.model.TicketViewModel
import app.user.Analytics
import app.user.PreferencesStore
import app.text.SpannableUtils
import app.format.TextFormatter
import app.viewutil.ViewVisibility
import app.imaging.LazyFactory
import app.models.AppTheme
import app.models.Navigator
import app.models.TicketEnum
import app.models.TicketState
import app.screens.ScreenClickListener
import app.screens.TextClickListener
import app.screens.TicketCompleteFragment
import app.ui.views.ActivityDelegateFragment
import app.ui4.ExtraButtonsAdapter
import app.viewmodel2.CheckoutViewModel
import app.viewmodel2.FormViewModel
import app.viewmodel2.OrderHistoryViewModel
import app.viewmodel2.ProfileViewModel
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale

/**
 * Presents one ticket on a TicketCompleteFragment. state chooses which source buildTicketData
 * reads. selectedIndex is read only by the branch for ordinal 2, where it indexes the profile's
 * reservation list, and a null index leaves that ticket unfilled.
 */
class TicketDetailPresenter(
    view: TicketCompleteFragment,
    val state: TicketState,
    val selectedIndex: Int?
) : ScreenPresenter<TicketCompleteFragment>(view, 3) {

    /**
     * Resolved once, at construction, from the label stored under APP_THEME, with TRADITIONAL's
     * label as the default. If preferences are missing or findByLabel returns null, TRADITIONAL is
     * used. Every findColorsForTheme call in buildTicketData uses this value.
     */
    val theme: AppTheme = run {
        val storedTheme = PreferencesStore.preferences
            ?.getString("APP_THEME", AppTheme.TRADITIONAL.label)
        storedTheme?.let { Navigator.findByLabel(it) } ?: AppTheme.TRADITIONAL
    }

    /** The ticket last drawn; its page URL is what the disclaimer button opens. */
    var viewModel = TicketViewModel()

    companion object {

        // Returns the first colors entry whose style equals theme, or null when the movie has no
        // colors or none match. A null result makes bindTicket skip all color styling.
        @JvmStatic
        fun findColorsForTheme(theOne: MovieViewModel, theme: AppTheme): MovieColors? =
            theOne.colors?.find { it.style == theme }

        // Builds display lines for one candy bar item: an optional comment line, then one line per
        // CandyBarConfig that has options. Each such line is the config name, a colon, and its
        // option labels joined by " / ". For example, a config Combo with the free option Grande,
        // whose sub-config has the free options Cola and Limón, gives "Combo: Grande > Cola /
        // Limón".
        @JvmStatic
        fun buildSectionLines(section: CandyBarItem): ArrayList<String> {
            val res = arrayListOf<String>()
            // Configs that are not CandyBarConfig, or that have no options, add no line.
            // Sub-config names never appear, only their option names.
            section.configs.filterIsInstance<CandyBarConfig>().forEach { cfg ->
                cfg.options.takeIf { it.isNotEmpty() }?.let { opts ->
                    opts.map { option ->
                        var optLabel = option.name
                        val subs = option.subConfigs
                        // Prices are in cents and are divided by 100 before formatting. A price of
                        // zero or below adds nothing to the label.
                        if (option.priceCents > 0) {
                            optLabel += " $${SpannableUtils.formatPrice(option.priceCents / 100)}"
                        }
                        // Each sub-config with options adds one " / "-joined group, and groups are
                        // joined with ", ". So a second sub-config with the option Papas turns the
                        // example into "Grande > Cola / Limón, Papas".
                        if (subs.isNotEmpty()) {
                            val subLabels = arrayListOf<String>()
                            subs.forEach { subCfg ->
                                subCfg.options.takeIf { it.isNotEmpty() }?.let { subOpts ->
                                    subOpts.map { subOpt ->
                                        var subOptStr = subOpt.name
                                        if (subOpt.priceCents > 0) {
                                            subOptStr += " $${SpannableUtils.formatPrice(subOpt.priceCents / 100)}"
                                        }
                                        subOptStr
                                    }.joinToString(separator = " / ").takeIf { it.isNotBlank() }?.let {
                                        // A blank joined result is dropped rather than kept as an
                                        // empty group. The same check drops blank option lines for
                                        // a whole config.
                                        subLabels.add(it)
                                    }
                                }
                            }
                            if (subLabels.isNotEmpty()) {
                                optLabel += " > ${subLabels.joinToString(", ")}"
                            }
                        }
                        optLabel
                    }.joinToString(" / ").takeIf { it.isNotBlank() }?.let { optsLine ->
                        "${cfg.name}: $optsLine"
                    }
                }?.let {
                    res.add(it)
                }
            }

            // A non-blank comment becomes a single "Comentarios: " line. A null or blank comment
            // gives an empty list.
            val commentLines = section.comments
                ?.takeIf { it.isNotBlank() }
                ?.let { "Comentarios: $it" }
                ?.let { listOf(it) }
                .orEmpty()

            // The comment line comes before the config lines. A new ArrayList is built on each
            // call.
            return ArrayList(commentLines + res)
        }

        @JvmStatic
        fun joinLinesOrDash(lines: ArrayList<String>): String {
            return lines
                .takeIf { it.isNotEmpty() }
                ?.joinToString("\n")
                ?: "-"
        }
    }

    /**
     * Builds a new TicketViewModel for the current state without touching any view. Each branch
     * casts the fragment to ActivityDelegateFragment and reads an activity-scoped view model, so
     * the fragment must be that type and attached to an activity. An ordinal above 4 throws
     * NoWhenBranchMatchedException.
     */
    fun buildTicketData(): TicketViewModel {
        val ticketViewModel = TicketViewModel()
        // When b is null, an empty model is returned before any view model is looked up.
        val fragment: TicketCompleteFragment = b ?: return ticketViewModel
        // Branches follow the declaration order of TicketState.
        return when (state.ordinal) {
            // Builds the ticket from the checkout in progress. Each LiveData value is read once,
            // at call time, so later changes show only after bindTicket runs again. A null value
            // leaves the matching fields unchanged.
            0 -> {
                val activityViewModel = ViewModelProvider(
                    (fragment as ActivityDelegateFragment).requireActivity()
                )[CheckoutViewModel::class.java]
                val candies = activityViewModel.extrasLive
                val theaterName = activityViewModel.movieVersionId
                val seats = activityViewModel.showDetailsLive
                val selectedTimeLabel = activityViewModel.cinemaName

                // cinemaName falls back to "-" when the checkout has none.
                ticketViewModel.cinemaName = selectedTimeLabel ?: "-"

                // Movie fields are filled only when orderLive holds a movie.
                activityViewModel.orderLive.value?.let { movie ->
                    ticketViewModel.movieName = movie.title ?: "-"
                    // Poster fallback order is poster, then backdrop, then poster thumbnail, then "-".
                    ticketViewModel.movieImageUrl = movie.posterUrl ?: movie.backdropUrl ?: movie.posterThumbUrl ?: "-"
                    ticketViewModel.movieColors = findColorsForTheme(movie, theme)

                    // format is set only when movieVersionId is non-blank and equals the id of one
                    // of the movie's versions. Otherwise format keeps its earlier value.
                    theaterName?.takeIf { it.isNotBlank() }?.let { temp ->
                        movie.getVersions().find { it.id == temp }?.let {
                            ticketViewModel.format = it.versionName
                        }
                    }
                }

                // Date and hour need a session schedule. The auditorium is set whenever a session
                // exists, falling back to "-".
                activityViewModel.sessionLive.value?.let { movieSession ->
                    movieSession.session?.let { schedule ->
                        ticketViewModel.date = schedule.formatDisplayDate()
                        ticketViewModel.hour = schedule.formatTime()
                    }

                    ticketViewModel.auditorium = movieSession.auditoriumName ?: "-"
                }

                (seats.value)?.let { transaction ->
                    val seatsLines = arrayListOf<String>()
                    // Each selected seat becomes its row id followed by its seat label, so row B
                    // and label 12 give "B12". The first row holding the seat wins, and a seat
                    // found in no row adds an empty string.
                    transaction.getSelectedSeats().forEach { seat ->
                        val seatId = seat.id
                        // The first row that contains the seat provides its label.
                        val found = transaction.rows?.firstNotNullOfOrNull { row ->
                            row.items?.filterIsInstance<AuditoriumSeatViewModel>()?.firstOrNull { it.id == seatId }?.let {
                                "${row.id}${it.label}"
                            }
                        } ?: ""
                        seatsLines.add(found)
                    }
                    // The sort compares strings, so ["B12", "A3"] becomes "A3, B12", and "A10"
                    // sorts before "A9".
                    if (seatsLines.size > 1) {
                        Collections.sort(seatsLines)
                    }
                    // joinToString uses the default ", " separator. seats is assigned only when
                    // showDetailsLive holds a value.
                    seatsLines.joinToString()
                }?.let { allSeats ->
                    ticketViewModel.seats = allSeats
                }

                // Selected seats and total quantity are stored apart. bindTicket compares the two
                // to choose the seats icon.
                ticketViewModel.selectedSeatsCount = (seats.value)?.getSelectedSeats()?.size ?: 0
                ticketViewModel.totalSeatsCount = activityViewModel.getTotalQuantity()

                // Ticket lines are joined one per line, or become "-" when there are none.
                ticketViewModel.ticketsNames = joinLinesOrDash(activityViewModel.ticketLines())
                ticketViewModel.candyBarOnly = activityViewModel.candyBarOnly

                // Each cart entry keeps its own quantity and total. Its options hold one "config:
                // choice" line for each config whose describe result is non-null, followed by a
                // "Comentarios: " line when the commentary is not blank.
                ticketViewModel.candyCart = (candies.value ?: emptyList()).map { orderedProduct ->
                    TicketCandyCartItemViewModel(
                        cartItemId = orderedProduct.id,
                        qty = orderedProduct.qty,
                        totalPrice = orderedProduct.totalPrice(),
                        name = orderedProduct.candyBarItem.name,
                        options = orderedProduct.candyBarItem.configs.filterIsInstance<CandyBarConfig>()
                            .mapNotNull { cfg ->
                                val optName = orderedProduct.selectionState.describe(cfg.id)
                                optName?.let { name ->
                                    "${cfg.name}: $name"
                                }
                            }.toMutableList().apply {
                                if (!orderedProduct.commentary.isBlank()) {
                                    add("Comentarios: ${orderedProduct.commentary}")
                                }
                            }.map { TicketCandyCartItemOptionViewModel(it) },
                        isEditable = when (activityViewModel.ticketType.value) {
                            // Entries are not editable when ticketType is CANDY_BAR_CART or
                            // COMPLETE_TICKET. Any other value, null included, allows editing.
                            TicketEnum.CANDY_BAR_CART, TicketEnum.COMPLETE_TICKET -> false
                            else -> true
                        },
                        isCandyBarOnly = activityViewModel.candyBarOnly
                    )
                }

                // The sum starts at 0.0, and a null candy list also gives 0.0. Each entry adds its
                // totalPrice once.
                val totalCandies = candies.value
                    ?.fold(0.0, { one, second -> one + second.totalPrice() }) ?: 0.0
                // For example, two entries with totals 3.5 and 2.0 give 5.5 before formatting. The
                // result is stored without a "$", unlike priceTotal.
                ticketViewModel.priceCandyStore = SpannableUtils.formatPrice(totalCandies)

                // priceTotal gets a "$" prefix here. priceCandyStore is shown later through the
                // price_placeholder string.
                val price = activityViewModel.getTotalPrice()
                val totalDiscounted = "$${SpannableUtils.formatPrice(price)}"
                ticketViewModel.priceTotal = totalDiscounted

                // Seat price arrives in cents.
                ticketViewModel.priceTicket = seats.value?.ticketsPrice?.amount?.let {
                    // For example, 12500 cents gives 125.0, shown as "$" plus its formatted value.
                    // priceTicket stays null when seats, ticketsPrice or amount is null, and
                    // bindTicket then hides the ticket price label.
                    val totalSeats = it.toDouble() / 100
                    "$${SpannableUtils.formatPrice(totalSeats)}"
                }

                // Uses the payment's own description when a payment exists. Otherwise it shows the
                // subtotal with "$" and a trailing asterisk.
                ticketViewModel.ticketsDetail = activityViewModel.paymentLive.value?.describePayment() ?: run {
                    val total = SpannableUtils.formatPrice(activityViewModel.getSubtotal())
                    "$$total*"
                }

                ticketViewModel
            }
            // Builds the ticket from the completed transaction in transactionLive. When that value
            // is null, only candyBarOnly is set.
            1 -> {
                val checkoutViewModel = ViewModelProvider(
                    (fragment as ActivityDelegateFragment).requireActivity()
                )[CheckoutViewModel::class.java]
                val isRebased = checkoutViewModel.candyBarOnly
                ticketViewModel.candyBarOnly = isRebased
                checkoutViewModel.transactionLive.value?.let { reservation ->
                    reservation.cinema?.name?.let { ticketViewModel.cinemaName = it }

                    checkoutViewModel.sessionLive.value?.session?.let { movieSession ->
                        ticketViewModel.date = movieSession.formatDisplayDate()
                        ticketViewModel.hour = movieSession.formatTime()
                    }

                    // A null seat list leaves seats as they were, and an empty list sets "-". The
                    // check after this also turns any blank result into "-".
                    reservation.seats?.let { ids ->
                        if (ids.isNotEmpty()) {
                            ticketViewModel.seats = ids.joinToString()
                        } else {
                            ticketViewModel.seats = "-"
                        }
                    }

                    if (ticketViewModel.seats.isBlank()) {
                        ticketViewModel.seats = "-"
                    }

                    reservation.movie?.let { movie ->
                        ticketViewModel.movieName = movie.title ?: "-"
                        // Only posterUrl is used here, without the backdrop and thumbnail
                        // fallbacks of the checkout branch.
                        ticketViewModel.movieImageUrl = movie.posterUrl ?: "-"
                        ticketViewModel.format = movie.getFilterSummary() ?: "-"
                        ticketViewModel.movieColors = findColorsForTheme(movie, theme)
                    }

                    val seatsLine = joinLinesOrDash(checkoutViewModel.ticketLines())
                    ticketViewModel.ticketsNames = seatsLine

                    // The auditorium falls back from auditoriumName to auditorium, then to
                    // auditoriumNumber, then to "-".
                    ticketViewModel.auditorium = reservation.auditoriumName ?: reservation.auditorium ?: reservation.auditoriumNumber ?: "-"

                    ticketViewModel.priceTotal = reservation.getTotal()
                    ticketViewModel.ticketsDetail = reservation.getPaymentMethods()
                    ticketViewModel.priceTicket = reservation.getTicketsTotal()

                    // The QR URL prefers qr, then fdQR. An empty string makes bindTicket skip the
                    // QR block.
                    ticketViewModel.ticketQRurl = reservation.qr ?: reservation.fdQR ?: ""
                    ticketViewModel.ticketNumber = reservation.reservationCode ?: "-"

                    // Seat counts still come from the checkout's showDetailsLive, not from the
                    // reservation.
                    ticketViewModel.selectedSeatsCount = checkoutViewModel.showDetailsLive.value?.getSelectedSeats()?.size ?: 0
                    ticketViewModel.totalSeatsCount = checkoutViewModel.getTotalQuantity()
                    ticketViewModel.candyBarOnly = isRebased

                    // Stored candy items carry no quantity, so each is listed with qty 1 and its
                    // priceValue. Each item is not editable, and its options come from
                    // buildSectionLines.
                    ticketViewModel.candyCart = (reservation.candyBarItems ?: emptyList()).map { item ->
                        TicketCandyCartItemViewModel(
                            cartItemId = item.id,
                            qty = 1,
                            totalPrice = item.priceValue,
                            name = item.name,
                            options = buildSectionLines(item).map { TicketCandyCartItemOptionViewModel(it) },
                            isEditable = false,
                            isCandyBarOnly = checkoutViewModel.candyBarOnly
                        )
                    }

                    // The candy bar total arrives in cents, as the tickets total does.
                    reservation.payment?.totalCandybar?.let { amount ->
                        ticketViewModel.priceCandyStore = SpannableUtils.formatPrice(amount / 100)
                    }

                    // googleWalletUrl decides whether bindTicket shows the disclaimer button.
                    // Messages are turned into text with toString.
                    ticketViewModel.satisfactionSurveyUrl = reservation.satisfactionSurveyUrl
                    ticketViewModel.googleWalletUrl = reservation.googleWalletUrl
                    ticketViewModel.extraButtons = reservation.getExtraButtonItems()
                    ticketViewModel.messages = reservation.messages.orEmpty().map { TicketMessageViewModel(it.toString()) }
                }

                ticketViewModel
            }
            // Builds the ticket from the profile's reservation list at selectedIndex. A null
            // index, a null list or an index out of range leaves the model unfilled.
            2 -> {
                val activityViewModel = ViewModelProvider(
                    (fragment as ActivityDelegateFragment).requireActivity()
                )[ProfileViewModel::class.java]
                // The cast accepts null, but a non-null element of another type makes it throw
                // ClassCastException.
                selectedIndex?.let { index ->
                    (activityViewModel.avatar.value)?.getOrNull(index) as ReservationViewModel?
                }?.let { reservation ->
                    reservation.cinema?.name?.let { ticketViewModel.cinemaName = it }

                    reservation.showtime.session?.let { movieSession ->
                        ticketViewModel.date = movieSession.formatDisplayDate()
                        ticketViewModel.hour = movieSession.formatTime()
                    }

                    reservation.seats?.let { ids ->
                        if (ids.isNotEmpty()) {
                            ticketViewModel.seats = ids.joinToString()
                        } else {
                            ticketViewModel.seats = "-"
                        }
                    }

                    if (ticketViewModel.seats.isBlank()) {
                        ticketViewModel.seats = "-"
                    }

                    // Both counts take the reservation's seat count. So any reservation with seats
                    // gets the all-selected icon in bindTicket, and one with none gets the
                    // unselected text.
                    ticketViewModel.selectedSeatsCount = reservation.seats?.size ?: 0
                    ticketViewModel.totalSeatsCount = reservation.seats?.size ?: 0

                    reservation.movie?.let { movie ->
                        ticketViewModel.movieName = movie.title ?: "-"
                        ticketViewModel.movieImageUrl = movie.posterUrl ?: "-"
                        // A null or blank filter summary becomes "-".
                        ticketViewModel.format = movie.getFilterSummary()?.takeIf { it.isNotBlank() }
                            ?.let { movie.getFilterSummary().toString() } ?: "-"
                        ticketViewModel.movieColors = findColorsForTheme(movie, theme)
                    }

                    ticketViewModel.ticketsNames = reservation.getTicketsSummary()

                    ticketViewModel.auditorium = reservation.auditoriumName ?: reservation.auditorium ?: reservation.auditoriumNumber ?: "-"

                    ticketViewModel.priceTotal = reservation.getTotal()
                    ticketViewModel.ticketsDetail = reservation.getPaymentMethods()
                    ticketViewModel.priceTicket = reservation.getTicketsTotal()

                    ticketViewModel.ticketQRurl = reservation.qr ?: reservation.fdQR ?: ""
                    ticketViewModel.ticketNumber = reservation.reservationCode ?: "-"

                    // isCandyBarOnly is false for every item in this branch.
                    ticketViewModel.candyCart = (reservation.candyBarItems ?: emptyList()).map { item ->
                        TicketCandyCartItemViewModel(
                            cartItemId = item.id,
                            qty = 1,
                            totalPrice = item.priceValue,
                            name = item.name,
                            options = buildSectionLines(item).map { TicketCandyCartItemOptionViewModel(it) },
                            isEditable = false,
                            isCandyBarOnly = false
                        )
                    }

                    // The candy bar total arrives in cents, as the tickets total does.
                    reservation.payment?.totalCandybar?.let { amount ->
                        ticketViewModel.priceCandyStore = SpannableUtils.formatPrice(amount / 100)
                    }

                    ticketViewModel.satisfactionSurveyUrl = reservation.satisfactionSurveyUrl
                    ticketViewModel.googleWalletUrl = reservation.googleWalletUrl
                    ticketViewModel.extraButtons = reservation.getExtraButtonItems()
                    ticketViewModel.messages = reservation.messages.orEmpty().map { TicketMessageViewModel(it.toString()) }
                }
                ticketViewModel
            }
            // Builds the ticket from the reservation held by FormViewModel. When firebaseAnalytics
            // is non-null, a purchase history detail screen view is logged on every call, so each
            // bindTicket in this state sends one event.
            3 -> {
                Analytics.firebaseAnalytics?.logEvent(
                    "screen_view_purchase_history_detail",
                    Bundle().apply {
                        putString("SCREEN", "PURCHASES_HISTORY_DETAIL")
                    }
                )
                val activityViewModel = ViewModelProvider(
                    (fragment as ActivityDelegateFragment).requireActivity()
                )[FormViewModel::class.java]
                (activityViewModel.reservation.value as ReservationViewModel?)?.let { reservation ->
                    reservation.cinema?.name?.let { ticketViewModel.cinemaName = it }

                    reservation.showtime.session?.let { movieSession ->
                        ticketViewModel.date = movieSession.formatDisplayDate()
                        ticketViewModel.hour = movieSession.formatTime()
                    }

                    reservation.seats?.let { ids ->
                        if (ids.isNotEmpty()) {
                            ticketViewModel.seats = ids.joinToString()
                        } else {
                            ticketViewModel.seats = "-"
                        }
                    }

                    if (ticketViewModel.seats.isBlank()) {
                        ticketViewModel.seats = "-"
                    }

                    ticketViewModel.selectedSeatsCount = reservation.seats?.size ?: 0
                    ticketViewModel.totalSeatsCount = reservation.seats?.size ?: 0

                    reservation.movie?.let { movie ->
                        ticketViewModel.movieName = movie.title ?: "-"
                        ticketViewModel.movieImageUrl = movie.posterUrl ?: "-"
                        ticketViewModel.format = movie.getFilterSummary() ?: "-"
                        ticketViewModel.movieColors = findColorsForTheme(movie, theme)
                    }

                    ticketViewModel.ticketsNames = reservation.getTicketsSummary()

                    ticketViewModel.auditorium = reservation.auditoriumName ?: reservation.auditorium ?: reservation.auditoriumNumber ?: "-"

                    ticketViewModel.priceTotal = reservation.getTotal()
                    ticketViewModel.ticketsDetail = reservation.getPaymentMethods()
                    ticketViewModel.priceTicket = reservation.getTicketsTotal()

                    ticketViewModel.candyCart = (reservation.candyBarItems ?: emptyList()).map { item ->
                        TicketCandyCartItemViewModel(
                            cartItemId = item.id,
                            qty = 1,
                            totalPrice = item.priceValue,
                            name = item.name,
                            options = buildSectionLines(item).map { TicketCandyCartItemOptionViewModel(it) },
                            isEditable = false,
                            isCandyBarOnly = false
                        )
                    }

                    // The candy bar total arrives in cents, as the tickets total does.
                    reservation.payment?.totalCandybar?.let { amount ->
                        ticketViewModel.priceCandyStore = SpannableUtils.formatPrice(amount / 100)
                    }

                    ticketViewModel.ticketQRurl = reservation.qr ?: reservation.fdQR ?: ""
                    ticketViewModel.ticketNumber = reservation.reservationCode ?: "-"

                    ticketViewModel.satisfactionSurveyUrl = reservation.satisfactionSurveyUrl
                    ticketViewModel.googleWalletUrl = reservation.googleWalletUrl
                    ticketViewModel.extraButtons = reservation.getExtraButtonItems()
                    ticketViewModel.messages = reservation.messages.orEmpty().map { TicketMessageViewModel(it.toString()) }
                }
                ticketViewModel
            }
            // Builds the ticket from the order whose id equals selectedOrderId. With no orders or
            // no match, the model is returned unfilled, and candyBarOnly is not set either.
            4 -> {
                val historyViewModel = ViewModelProvider(
                    (fragment as ActivityDelegateFragment).requireActivity()
                )[OrderHistoryViewModel::class.java]
                historyViewModel.orders.value
                    ?.find { it.id == historyViewModel.selectedOrderId.value }
                    ?.let { reservation ->
                        reservation.cinema?.name?.let { ticketViewModel.cinemaName = it }

                        // The date is formatted as dd/MM/yy in the default locale, and a
                        // formatting failure leaves date unchanged. hour is never set in this
                        // branch.
                        reservation.date?.let { date ->
                            runCatching {
                                SimpleDateFormat("dd/MM/yy", Locale.getDefault()).format(date)
                            }.getOrNull()?.let { ticketViewModel.date = it }
                        }

                        reservation.seats?.let { ids ->
                            if (ids.isNotEmpty()) {
                                ticketViewModel.seats = ids.joinToString()
                            } else {
                                ticketViewModel.seats = "-"
                            }
                        }

                        if (ticketViewModel.seats.isBlank()) {
                            ticketViewModel.seats = "-"
                        }

                        ticketViewModel.selectedSeatsCount = reservation.seats?.size ?: 0
                        ticketViewModel.totalSeatsCount = reservation.seats?.size ?: 0

                        reservation.movie?.let { movie ->
                            ticketViewModel.movieName = movie.title ?: "-"
                            ticketViewModel.movieImageUrl = movie.posterUrl ?: "-"
                            ticketViewModel.format = movie.getFilterSummary() ?: "-"
                            ticketViewModel.movieColors = findColorsForTheme(movie, theme)
                        }

                        ticketViewModel.ticketsNames = reservation.getTicketsSummary()

                        ticketViewModel.auditorium = reservation.auditoriumName ?: reservation.auditorium ?: reservation.auditoriumNumber ?: "-"

                        ticketViewModel.priceTotal = reservation.getTotal()
                        ticketViewModel.ticketsDetail = reservation.getPaymentMethods()
                        ticketViewModel.priceTicket = reservation.getTicketsTotal()
                        // Marks the ticket candy-bar-only, so bindTicket hides the seat, format,
                        // auditorium and session rows.
                        ticketViewModel.candyBarOnly = true

                        ticketViewModel.candyCart = (reservation.candyBarItems ?: emptyList()).map { item ->
                            TicketCandyCartItemViewModel(
                                cartItemId = item.id,
                                qty = 1,
                                totalPrice = item.priceValue,
                                name = item.name,
                                options = buildSectionLines(item).map { TicketCandyCartItemOptionViewModel(it) },
                                isEditable = false,
                                isCandyBarOnly = true
                            )
                        }

                        // The candy bar total arrives in cents, as the tickets total does.
                        reservation.payment?.totalCandybar?.let { amount ->
                            ticketViewModel.priceCandyStore = SpannableUtils.formatPrice(amount / 100)
                        }

                        ticketViewModel.ticketQRurl = reservation.qr ?: reservation.fdQR ?: ""
                        ticketViewModel.ticketNumber = reservation.reservationCode ?: "-"

                        ticketViewModel.satisfactionSurveyUrl = reservation.satisfactionSurveyUrl
                        ticketViewModel.googleWalletUrl = reservation.googleWalletUrl
                        ticketViewModel.extraButtons = reservation.getExtraButtonItems()
                        ticketViewModel.messages = reservation.messages.orEmpty().map { TicketMessageViewModel(it.toString()) }
                    }
                ticketViewModel
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Rebuilds the ticket data and pushes it into the fragment's views. It stops at once if b is
     * null. The built model is stored in viewModel before the binding check, so viewModel is
     * updated even when there is no binding to draw into.
     */
    fun bindTicket() {
        val fragment: TicketCompleteFragment = b ?: return
        val data = buildTicketData()
        viewModel = data
        // candyAdapter is read through .value only when the cart is non-empty.
        val adapter2 = fragment.candyAdapter
        val mBinding = fragment.binding ?: return
        val mMoviePoster = mBinding.moviePoster
        val mMovieSession = mBinding.movieSession
        val mMovieSessionLabel = mBinding.movieSessionLabel
        val mMovieTheaterLabel = mBinding.movieTheaterLabel
        val mMovieTheater = mBinding.movieTheater
        val mMovieSeatsLabel = mBinding.movieSeatsLabel
        val mMovieSeats = mBinding.movieSeats
        val mMovieFormatLabel = mBinding.movieFormatLabel
        val mMovieFormat = mBinding.movieFormat
        val mMovieAuditoriumLabel = mBinding.movieAuditoriumLabel
        val mMovieAuditorium = mBinding.movieAuditorium
        val mMovieSessionIdLabel = mBinding.movieSessionIdLabel
        val mMovieSessionId = mBinding.movieSessionId
        val mMovieTitleAlternative = mBinding.movieTitleAlternative
        val mMovieTitle = mBinding.movieTitle
        val mMovieHeader = mBinding.movieHeader
        val mMoviePurchaseSubtitle = mBinding.moviePurchaseSubtitle
        val mSeatsExplanation = mBinding.seatsExplanation
        val mAddedCandies = mBinding.addedCandies
        val mCandyBarOrdersRecycler = mBinding.candyBarOrdersRecycler
        val mAddedCandiesLabel = mBinding.addedCandiesLabel
        val mAddedSeatsLabel = mBinding.addedSeatsLabel
        val mAddedSeats = mBinding.addedSeats
        val mAddedCandiesShownLabel = mBinding.addedCandiesShownLabel
        val mTotalPriceLabel = mBinding.totalPriceLabel
        val mTotalPrice = mBinding.totalPrice
        val mTotalDiscountPriceLabel = mBinding.totalDiscountPriceLabel
        val mTotalDiscountPrice = mBinding.totalDiscountPrice
        val mTotalMoneyLabel = mBinding.totalMoneyLabel

        // Candy-bar-only tickets hide the seat, format, auditorium and session id rows. Several
        // labels are reused for the cinema name and the date.
        if (data.candyBarOnly) {
            ViewVisibility.gone(mBinding.seatsRow)
            ViewVisibility.gone(mBinding.formatRow)
            ViewVisibility.gone(mBinding.auditoriumRow)
            ViewVisibility.gone(mAddedCandies)
            ViewVisibility.gone(mSeatsExplanation)
            ViewVisibility.gone(mBinding.sessionIdRow)
            ViewVisibility.gone(mTotalMoneyLabel)
            ViewVisibility.gone(mMoviePurchaseSubtitle)

            // The INCOMPLETE state shows the cinema name in the header. Other states show the
            // candy order header and title, and the cinema label is hidden for CANDY_BAR_HISTORY.
            if (fragment.mPresenter.state == TicketState.INCOMPLETE) {
                ViewVisibility.show(mMovieHeader)
                ViewVisibility.show(mTotalDiscountPrice)
                mTotalDiscountPrice.text = data.cinemaName
            } else {
                ViewVisibility.show(mBinding.candyOrderHeader)
                ViewVisibility.showIf(
                    mTotalDiscountPriceLabel,
                    fragment.mPresenter.state != TicketState.CANDY_BAR_HISTORY
                )
                mTotalDiscountPriceLabel.text = data.cinemaName
                mMovieTitle.setText(R.string.ticket_candy_cart_order_title)
                mTotalPrice.text = data.cinemaName
                mTotalPriceLabel.text = data.date
            }
            // This text is replaced further down when the ticket has messages.
            mAddedCandiesShownLabel.setText(R.string.candy_bar_only_ticket_disclaimer)
        }

        // The poster loads with a placeholder. A "-" URL from buildTicketData is passed on
        // unchanged.
        LazyFactory.loadImageWithPlaceholder(
            mBinding.posterImage,
            data.movieImageUrl,
            R.drawable.cytatro_placeholder
        )

        // The disclaimer button is shown only for a non-blank googleWalletUrl, and
        // ScreenClickListener handles its clicks.
        val mDisclaimerUrlTemp = data.googleWalletUrl
        fragment.binding?.disclaimerButton?.root?.apply {
            if (!mDisclaimerUrlTemp.isNullOrBlank()) {
                setVisibility(View.VISIBLE)
                setOnClickListener(ScreenClickListener(fragment, 1))
            } else {
                setVisibility(View.GONE)
            }
        }

        // Reuses the ExtraButtonsAdapter already on the recycler, or installs a new one, then
        // submits the buttons. An empty list leaves the recycler untouched.
        if (data.extraButtons.isNotEmpty()) {
            fragment.view?.findViewById<RecyclerView>(R.id.recycler_extra_buttons)?.let { rv ->
                val a = rv.adapter
                val b = when (a) {
                    is ExtraButtonsAdapter -> a
                    else -> null
                }
                val c = b ?: run {
                    val d = ExtraButtonsAdapter(fragment)
                    rv.adapter = d
                    d
                }
                c.submitList(data.extraButtons)
            }
        }

        val mPoster = data.ticketQRurl
        val isRebasedTemp = data.candyBarOnly
        // A blank URL or the literal "-" skips this block.
        if (mPoster.isNotBlank() && mPoster != "-") {
            fragment.binding?.run {
                val poster = qrCodeImage
                val expanded = qrCodeExpandedImage
                // Candy-bar-only tickets use the expanded QR image. Other tickets use the image
                // inside qrCodeContainer. Both open through TextClickListener and differ only in
                // its last argument.
                if (isRebasedTemp) {
                    ViewVisibility.show(expanded)
                    LazyFactory.loadImageWithPlaceholder(expanded, mPoster, R.drawable.cytatro_placeholder)
                    expanded.setOnClickListener(TextClickListener(fragment, mPoster, 0))
                } else {
                    // The container holds the QR code of a normal ticket.
                    qrCodeContainer.setVisibility(View.VISIBLE)
                    LazyFactory.loadImageWithPlaceholder(poster, mPoster, R.drawable.cytatro_placeholder)
                    poster.setOnClickListener(TextClickListener(fragment, mPoster, 1))
                }
            }
        }

        // The ticket number and the cinema name fill these three views.
        mMovieTitleAlternative.text = data.ticketNumber
        mMovieSessionId.text = data.cinemaName
        mMovieSessionIdLabel.text = data.cinemaName

        // Each color string goes through Color.parseColor, which throws on a format it does not
        // know. runCatching turns that into null, so a bad color leaves the view's color
        // unchanged. The background color goes to the root, the accent to the two titles, and the
        // text color to the long list below.
        data.movieColors?.let { style ->
            style.background?.let { bgColor ->
                runCatching { Color.parseColor(bgColor) }.getOrNull()?.let { parsedColor ->
                    mBinding.root.setBackgroundColor(parsedColor)
                }
            }
            style.accent?.let { txColor ->
                runCatching { Color.parseColor(txColor) }.getOrNull()?.let { parsedColor ->
                    mMovieTitleAlternative.setTextColor(parsedColor)
                    mMovieTitle.setTextColor(parsedColor)
                }
            }
            style.text?.let { txColor ->
                runCatching { Color.parseColor(txColor) }.getOrNull()?.let { parsedColor ->
                    listOf(
                        mBinding.cinemaCaption,
                        mTotalPrice,
                        mTotalPriceLabel,
                        mBinding.formatCaption,
                        mMovieSessionId,
                        mAddedSeats,
                        mMovieSessionIdLabel,
                        mAddedSeatsLabel,
                        mAddedCandies,
                        mSeatsExplanation,
                        mMovieAuditorium,
                        mMovieAuditoriumLabel,
                        mMovieFormat,
                        mAddedCandiesLabel,
                        mMovieFormatLabel,
                        mMovieSeats,
                        mMovieSeatsLabel,
                        mTotalMoneyLabel,
                        mMovieTheater,
                        mMovieTheaterLabel,
                        mMovieSessionLabel,
                        mBinding.dateCaption,
                        mBinding.timeCaption,
                        mBinding.auditoriumCaption,
                        mBinding.seatsCaption,
                        mBinding.ticketsCaption,
                        mBinding.candiesCaption,
                        mBinding.totalCaption,
                        mMoviePurchaseSubtitle,
                        mBinding.discountCaption,
                        mBinding.chargedCaption,
                        mMovieSession,
                        mMoviePoster,
                        mBinding.subtotalCaption,
                        mAddedCandiesShownLabel,
                        mMovieHeader,
                        mTotalDiscountPrice,
                        mTotalDiscountPriceLabel,
                        mTotalPrice,
                        mTotalPriceLabel,
                        mBinding.disclaimerCaption
                    ).forEach {
                        it.setTextColor(parsedColor)
                    }
                }
            }
        }

        // When TextFormatter counts more than one line in the movie name, both views may wrap
        // without limit. Otherwise they show one line.
        mAddedSeats.maxLines = if (TextFormatter.lineCount(data.movieName) > 1) Int.MAX_VALUE else 1
        mAddedSeatsLabel.maxLines = if (TextFormatter.lineCount(data.movieName) <= 1) 1 else Int.MAX_VALUE
        mAddedSeats.text = data.movieName
        mAddedSeatsLabel.text = data.movieName
        mMovieAuditorium.text = data.date
        mMovieAuditoriumLabel.text = data.hour
        // With no selected seats, the label shows ticket_unselected_seats and no end icon.
        // Otherwise it shows the seats, with the all-selected icon when the selected count equals
        // the total and the remaining icon otherwise, so 2 of 4 gives remaining.
        mAddedCandiesLabel.text = if (data.selectedSeatsCount == 0) {
            fragment.resources.getText(R.string.ticket_unselected_seats)
        } else data.seats
        mAddedCandiesLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, if (data.selectedSeatsCount == 0) {
            0
        } else if (data.selectedSeatsCount == data.totalSeatsCount) {
            R.drawable.ic_select_tickets_all_selected
        } else R.drawable.ic_select_tickets_remaining, 0)
        mMovieFormat.text = data.auditorium
        mMovieFormatLabel.text = data.format
        mMovieSeats.text = data.ticketsNames
        val isAnyCandyFromCart = data.candyCart.isNotEmpty()
        val isEmptyVisibility = isAnyCandyFromCart.not()
        // True unless the TICKET_TYPE argument is exactly "INCOMPLETE", so a missing argument
        // counts as complete. requireArguments throws if the fragment has no arguments.
        val mSeatsIsCompleteTicket = fragment.requireArguments().getString("com.cytatro.cytatro.TICKET_TYPE") != "INCOMPLETE"
        // The candy headers need a non-empty cart and a ticket that is not candy-bar-only.
        // mSeatsIsCompleteTicket picks which of the complete and incomplete headers shows. The
        // recycler itself shows for any non-empty cart.
        ViewVisibility.showIf(mBinding.candyHeader, !isEmptyVisibility && !data.candyBarOnly)
        ViewVisibility.showIf(mCandyBarOrdersRecycler, isAnyCandyFromCart)
        ViewVisibility.showIf(mBinding.candyCompleteHeader, !isEmptyVisibility && mSeatsIsCompleteTicket && !data.candyBarOnly)
        ViewVisibility.showIf(mMovieSession, !isEmptyVisibility && !mSeatsIsCompleteTicket && !data.candyBarOnly)
        if (isAnyCandyFromCart) {
            // The adapter is attached only once, and later binds only submit the new list. An
            // empty cart submits nothing, so the hidden recycler keeps its last list.
            if (mCandyBarOrdersRecycler.adapter == null) {
                mCandyBarOrdersRecycler.adapter = adapter2.value
            }
            adapter2.value.submitList(data.candyCart)
        }
        mMovieSeatsLabel.text = fragment.requireContext().getString(R.string.price_placeholder, data.priceCandyStore)
        // mMoviePoster is cleared on every bind. The ticket price label keeps its old text when
        // priceTicket is null.
        mMoviePoster.text = null
        data.priceTicket?.let { price ->
            mMovieTheaterLabel.text = price
        }
        // The price row stays visible for candy-bar-only tickets even without a ticket price. Its
        // label shows only for a non-null price on a ticket that is not candy-bar-only.
        ViewVisibility.showIf(mBinding.ticketsPriceRow, data.priceTicket != null || data.candyBarOnly)
        ViewVisibility.showIf(mMovieSessionLabel, data.priceTicket != null && !data.candyBarOnly)
        mTotalMoneyLabel.text = data.priceTotal
        mMovieTheater.text = data.ticketsDetail

        // Builds the disclaimer text only when messages exist: each message on its own line, then
        // the ticket disclaimer unless the ticket is candy-bar-only, then the candy disclaimer
        // when there is a cart or the ticket is candy-bar-only. For example, one message "A" on a
        // ticket with candies gives "A", three newlines, the ticket disclaimer, two newlines, then
        // the candy disclaimer. With no messages, the label keeps its earlier text.
        if (data.messages.isNotEmpty()) {
            val rules = StringBuilder()
            data.messages.forEach { rule ->
                rules.appendLine(rule.text)
            }
            if (!data.candyBarOnly) {
                if (rules.isNotEmpty()) {
                    rules.append('\n')
                    rules.append('\n')
                }
                rules.append(fragment.getString(R.string.buy_tickets_disclaimer))
            }
            if (data.candyCart.isNotEmpty() || data.candyBarOnly) {
                if (rules.isNotEmpty()) {
                    rules.append('\n')
                    rules.append('\n')
                }
                rules.append(fragment.getString(R.string.candy_bar_only_ticket_disclaimer))
            }
            mAddedCandiesShownLabel.text = rules.toString()
        }

    }

}
