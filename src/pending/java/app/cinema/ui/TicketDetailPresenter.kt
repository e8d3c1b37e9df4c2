package app.cinema.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.m_2
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.cytatro.R
import app.cinema.model.DetailItem
import app.cinema.model.ItemListHolder
import app.cinema.model.MovieViewModel
import app.cinema.model.TicketCandyCartItemViewModel
import app.cinema.model.TicketViewModel
import app.data.AnalyticsTracker
import app.user.PreferencesStore
import app.format.TextFormatter
import app.viewutil.ViewVisibility
import app.images.InflateInto
import app.models.AppTheme
import app.models.Navigator
import app.models.TicketEnum
import app.models.TicketState
import app.screens.ScreenClickListener
import app.screens.TextClickListener
import app.screens.TicketCompleteFragment
import app.ui.views.ActivityDelegateFragment
import app.ui4.ExtraButtonsAdapter
import app.util.storageKey
import app.viewmodel2.CheckoutViewModel
import app.viewmodel2.FormViewModel
import app.viewmodel2.OrderHistoryViewModel
import app.viewmodel2.ProfileViewModel
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale

/**
 * Presenter that turns one of several activity-scoped view models into a TicketViewModel and then
 * fills the ticket screen from it. The state chooses the source, and selectedIndex is only read
 * when the ordinal is 2.
 */
class TicketDetailPresenter(
    view: TicketCompleteFragment,
    val state: TicketState,
    val selectedIndex: Int?
) : m_2<TicketCompleteFragment>(view, 3) {

    /**
     * A missing preference store, a missing key, or a label findByLabel does not resolve all fall
     * back to TRADITIONAL.
     */
    val theme: AppTheme = run {
        val storedTheme = PreferencesStore.preferences
            ?.getString("APP_THEME", AppTheme.TRADITIONAL.storageKey())
        storedTheme?.let { Navigator.findByLabel(it) } ?: AppTheme.TRADITIONAL
    }

    companion object {

        /**
         * Returns the first vote whose status equals the theme, or null if none does, in which
         * case no theme colors are applied.
         */
        @JvmStatic
        fun findColorsForTheme(theOne: MovieViewModel, theme: AppTheme): DetailItem? =
            theOne.votes.find { it.status == theme }

        /**
         * Builds one line per item that has options, in the form "name: opt / opt $price". An
         * option's sub-options are added after " > ", with each sub-config's options joined by " /
         * " and the groups joined by ", ". For example, item "Bebida" with options "Coca" (price
         * 0) and "Combo" (price 0, sub-options "Grande") gives "Bebida: Coca / Combo > Grande".
         * Items with no options, or whose joined text is blank, add no line.
         */
        @JvmStatic
        fun buildSectionLines(section: ItemListHolder): ArrayList<String> {
            val res = arrayListOf<String>()
            section.items.forEach { cfg ->
                cfg.options.takeIf { it.isNotEmpty() }?.let { opts ->
                    opts.map { option ->
                        var optLabel = option.name
                        val subs = option.subConfigs
                        // Only a price above zero adds the "$" suffix; zero and negative prices
                        // show the bare name.
                        if (option.getPrice() > 0) {
                            optLabel += " $${TextFormatter.formatPrice(option.getPrice())}"
                        }
                        if (subs.isNotEmpty()) {
                            val subLabels = arrayListOf<String>()
                            subs.forEach { subCfg ->
                                subCfg.options.takeIf { it.isNotEmpty() }?.let { subOpts ->
                                    subOpts.map { subOpt ->
                                        var subOptStr = subOpt.name
                                        if (subOpt.getPrice() > 0) {
                                            subOptStr += " $${TextFormatter.formatPrice(subOpt.getPrice())}"
                                        }
                                        subOptStr
                                    }.joinToString(separator = " / ").takeIf { it.isNotBlank() }?.let {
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

            val commentLines = section.sessionId
                ?.takeIf { it.isNotBlank() }
                ?.let { "Comentarios: $it" }
                ?.let { listOf(it) }
                .orEmpty()

            // The comment line, when present, comes before the item lines. The candy descriptions
            // built in branch 0 put the comment last instead.
            return ArrayList(commentLines + res)
        }

        /**
         * An empty list gives "-", never an empty string. Otherwise the lines are joined with
         * newlines.
         */
        @JvmStatic
        fun joinLinesOrDash(lines: ArrayList<String>): String {
            return lines
                .takeIf { it.isNotEmpty() }
                ?.joinToString("\n")
                ?: "-"
        }
    }

    /**
     * Each call starts from a fresh TicketViewModel, so any field a branch does not set keeps the
     * class default. When b is null, that default object is returned as is. Every branch casts the
     * fragment to ActivityDelegateFragment and reads view models scoped to the host activity, so
     * it sees the same instances as the activity's other fragments. An ordinal with no branch
     * throws NoWhenBranchMatchedException, so a new TicketState entry needs a branch here.
     */
    fun buildTicketData(): TicketViewModel {
        val ticketViewModel = TicketViewModel()
        val fragment: TicketCompleteFragment = b ?: return ticketViewModel
        // Branches follow the declaration order of TicketState.
        return when (state.ordinal) {
            0 -> {
                val activityViewModel = ViewModelProvider(
                    (fragment as ActivityDelegateFragment).hostActivity()
                )[CheckoutViewModel::class.java]
                val candies = activityViewModel.candies
                val theaterName = activityViewModel.versionId
                val seats = activityViewModel.transaction
                val selectedTimeLabel = activityViewModel.cinemaName

                ticketViewModel.cinemaName = selectedTimeLabel ?: "-"

                (activityViewModel.movie.value)?.let { movie ->
                    ticketViewModel.title = movie.title ?: "-"
                    // Poster fallback order is poster, then posterWide, then thumbnail, then "-".
                    ticketViewModel.posterUrl = movie.poster ?: movie.posterWide ?: movie.thumbnail ?: "-"
                    ticketViewModel.themeColors = findColorsForTheme(movie, theme)

                    // The format is set only when the stored version id is non-blank and matches
                    // one of the movie's versions.
                    theaterName?.takeIf { it.isNotBlank() }?.let { temp ->
                        movie.versions?.find { it.id == temp }?.let {
                            ticketViewModel.format = it.label()
                        }
                    }
                }

                activityViewModel.session.value?.let { movieSession ->
                    movieSession.schedule?.let { schedule ->
                        ticketViewModel.date = schedule.formattedDate()
                        ticketViewModel.time = schedule.formattedTime()
                    }

                    ticketViewModel.screenName = movieSession.auditoriumName ?: "-"
                }

                (seats.value)?.let { transaction ->
                    val seatsLines = arrayListOf<String>()
                    // Each selected seat is looked up in the first row that holds its id and
                    // labelled as row name plus seat label, so row "F" with seat "9" gives "F9". A
                    // seat found in no row still adds an empty string, so the seat list keeps one
                    // entry per selected seat.
                    transaction.selectedSeats().forEach { seat ->
                        val seatId = seat.id
                        // The first row that contains the seat provides its label.
                        val found = transaction.seatRows?.firstNotNullOfOrNull { row ->
                            row.seats?.firstOrNull { it.id == seatId }?.let {
                                "${row.name}${it.label}"
                            }
                        } ?: ""
                        seatsLines.add(found)
                    }
                    if (seatsLines.size > 1) {
                        // This is plain string order, so "F9" and "F10" sort to "F10, F9". The
                        // join uses joinToString's default ", " separator.
                        Collections.sort(seatsLines)
                    }
                    seatsLines.joinToString()
                }?.let { allSeats ->
                    ticketViewModel.seats = allSeats
                }

                ticketViewModel.selectedSeatCount = (seats.value)?.selectedSeats()?.size ?: 0
                ticketViewModel.seatCount = activityViewModel.seatCount()

                ticketViewModel.ticketsSummary = joinLinesOrDash(activityViewModel.ticketLines())
                ticketViewModel.isRebased = activityViewModel.isRebased

                ticketViewModel.candyItems = (candies.value ?: emptyList()).map { orderedProduct ->
                    TicketCandyCartItemViewModel(
                        id = orderedProduct.id,
                        quantity = orderedProduct.quantity,
                        price = orderedProduct.getPriceValue(),
                        title = orderedProduct.product.name,
                        description = orderedProduct.product.items
                            .mapNotNull { cfg ->
                                val optName = orderedProduct.selections.nameFor(cfg.id)
                                // Configs with no selected name are dropped rather than shown
                                // empty.
                                optName?.let { name ->
                                    "${cfg.name}: $name"
                                }
                            }.toMutableList().apply {
                                if (!orderedProduct.comment.isBlank()) {
                                    add("Comentarios: ${orderedProduct.comment}")
                                }
                            }.toList(),
                        isOnlyCandyBarAMin = when (activityViewModel.ticketType.value) {
                            TicketEnum.CANDY_BAR_CART, TicketEnum.COMPLETE_TICKET -> false
                            else -> true
                        },
                        extensive = activityViewModel.isRebased
                    )
                }

                // The sum starts at 0.0, and a null candy list also gives 0.0. Each entry adds its
                // getPriceValue once.
                val totalCandies = candies.value
                    ?.fold(0.0, { one, second -> one + second.getPriceValue() }) ?: 0.0
                ticketViewModel.candyTotal = TextFormatter.formatPrice(totalCandies)

                val price = activityViewModel.total()
                val totalDiscounted = "$${TextFormatter.formatPrice(price)}"
                ticketViewModel.totalPrice = totalDiscounted

                // Seat price arrives in cents.
                ticketViewModel.ticketsPrice = seats.value?.ticketsPrice?.amount?.let {
                    val totalSeats = it.toDouble() / 100
                    "$${TextFormatter.formatPrice(totalSeats)}"
                }

                // Without a payment summary, the charged amount falls back to the subtotal,
                // written as "$", the formatted subtotal and a trailing "*".
                ticketViewModel.chargedAmount = activityViewModel.paymentSummary.value?.formattedTotal() ?: run {
                    val total = TextFormatter.formatPrice(activityViewModel.subtotal())
                    "$$total*"
                }

                ticketViewModel
            }
            1 -> {
                val checkoutViewModel = ViewModelProvider(
                    (fragment as ActivityDelegateFragment).hostActivity()
                )[CheckoutViewModel::class.java]
                // isRebased is copied before the reservation check, so it is set even when there
                // is no reservation.
                val isRebased = checkoutViewModel.isRebased
                ticketViewModel.isRebased = isRebased
                checkoutViewModel.reservation.value?.let { reservation ->
                    reservation.cinema?.name?.let { ticketViewModel.cinemaName = it }

                    checkoutViewModel.session.value?.schedule?.let { movieSession ->
                        ticketViewModel.date = movieSession.formattedDate()
                        ticketViewModel.time = movieSession.formattedTime()
                    }

                    reservation.seats?.let { ids ->
                        if (ids.isNotEmpty()) {
                            ticketViewModel.applySeats(ids.joinToString())
                        } else {
                            ticketViewModel.seats = "-"
                        }
                    }

                    // This also covers a null seat list, which skips the block above, so the seats
                    // field never stays blank once a reservation is present.
                    if (ticketViewModel.seats.isBlank()) {
                        ticketViewModel.seats = "-"
                    }

                    reservation.movie?.let { movie ->
                        ticketViewModel.title = movie.title ?: "-"
                        ticketViewModel.posterUrl = movie.posterUrl() ?: "-"
                        ticketViewModel.format = movie.formatName() ?: "-"
                        ticketViewModel.themeColors = findColorsForTheme(movie, theme)
                    }

                    val seatsLine = joinLinesOrDash(checkoutViewModel.ticketLines())
                    ticketViewModel.ticketsSummary = seatsLine

                    // Screen name fallback order is name, then label, then number, then "-".
                    ticketViewModel.screenName = reservation.auditoriumName ?: reservation.auditoriumLabel ?: reservation.auditoriumNumber ?: "-"

                    ticketViewModel.totalPrice = reservation.totalPrice()
                    ticketViewModel.chargedAmount = reservation.chargedAmount()
                    ticketViewModel.ticketsPrice = reservation.ticketsPrice()

                    // Falls back to the barcode URL, then to "", not "-".
                    ticketViewModel.qrCodeUrl = reservation.qrCodeUrl ?: reservation.barcodeUrl ?: ""
                    ticketViewModel.confirmationCode = reservation.confirmationCode ?: "-"

                    ticketViewModel.selectedSeatCount = checkoutViewModel.transaction.value?.selectedSeats()?.size ?: 0
                    ticketViewModel.seatCount = checkoutViewModel.seatCount()
                    ticketViewModel.isRebased = isRebased

                    ticketViewModel.candyItems = (reservation.candyItems ?: emptyList()).map { item ->
                        TicketCandyCartItemViewModel(
                            id = item.id,
                            quantity = 1,
                            price = item.getPriceValue(),
                            title = item.name,
                            description = buildSectionLines(item),
                            isOnlyCandyBarAMin = false,
                            extensive = checkoutViewModel.isRebased
                        )
                    }

                    reservation.candyPayment?.let { payment ->
                        ticketViewModel.candyTotal = payment.formattedTotal()
                    }

                    ticketViewModel.reference = reservation.reference
                    ticketViewModel.disclaimerUrl = reservation.disclaimerUrl
                    ticketViewModel.extraButtons = reservation.extraButtonList()
                    ticketViewModel.terms = reservation.terms
                }

                ticketViewModel
            }
            2 -> {
                val activityViewModel = ViewModelProvider(
                    (fragment as ActivityDelegateFragment).hostActivity()
                )[ProfileViewModel::class.java]
                // A null index or an index past the end of the list leaves every field at its
                // default.
                selectedIndex?.let { index ->
                    (activityViewModel.avatar.value)?.getOrNull(index)
                }?.let { reservation ->
                    reservation.cinema?.name?.let { ticketViewModel.cinemaName = it }

                    (reservation.session)?.schedule?.let { movieSession ->
                        ticketViewModel.date = movieSession.formattedDate()
                        ticketViewModel.time = movieSession.formattedTime()
                    }

                    reservation.seats?.let { ids ->
                        if (ids.isNotEmpty()) {
                            ticketViewModel.applySeats(ids.joinToString())
                        } else {
                            ticketViewModel.seats = "-"
                        }
                    }

                    if (ticketViewModel.seats.isBlank()) {
                        ticketViewModel.seats = "-"
                    }

                    // Both counts come from the same list, so any non-empty seat list later shows
                    // the all-selected icon.
                    ticketViewModel.selectedSeatCount = reservation.seats?.size ?: 0
                    ticketViewModel.seatCount = reservation.seats?.size ?: 0

                    reservation.movie?.let { movie ->
                        ticketViewModel.title = movie.title ?: "-"
                        ticketViewModel.posterUrl = movie.posterUrl() ?: "-"
                        // A blank format name becomes "-", the same as a missing one.
                        ticketViewModel.format = movie.formatName()?.takeIf { it.isNotBlank() }
                            ?.let { movie.formatName().toString() } ?: "-"
                        ticketViewModel.themeColors = findColorsForTheme(movie, theme)
                    }

                    ticketViewModel.ticketsSummary = reservation.ticketsSummary()

                    ticketViewModel.screenName = reservation.auditoriumName ?: reservation.auditoriumLabel ?: reservation.auditoriumNumber ?: "-"

                    ticketViewModel.totalPrice = reservation.totalPrice()
                    ticketViewModel.chargedAmount = reservation.chargedAmount()
                    ticketViewModel.ticketsPrice = reservation.ticketsPrice()

                    ticketViewModel.qrCodeUrl = reservation.qrCodeUrl ?: reservation.barcodeUrl ?: ""
                    ticketViewModel.confirmationCode = reservation.confirmationCode ?: "-"

                    ticketViewModel.candyItems = (reservation.candyItems ?: emptyList()).map { item ->
                        TicketCandyCartItemViewModel(
                            id = item.id,
                            quantity = 1,
                            price = item.getPriceValue(),
                            title = item.name,
                            description = buildSectionLines(item),
                            isOnlyCandyBarAMin = false,
                            extensive = false
                        )
                    }

                    reservation.candyPayment?.let { payment ->
                        ticketViewModel.candyTotal = payment.formattedTotal()
                    }

                    ticketViewModel.reference = reservation.reference
                    ticketViewModel.disclaimerUrl = reservation.disclaimerUrl
                    ticketViewModel.extraButtons = reservation.extraButtons
                    ticketViewModel.terms = reservation.terms
                }
                ticketViewModel
            }
            3 -> {
                // This runs on every build in this state, so each bindTicket call logs another
                // screen view.
                AnalyticsTracker.firebaseAnalytics?.logEvent(
                    "screen_view_purchase_history_detail",
                    Bundle().apply {
                        putString("SCREEN", "PURCHASES_HISTORY_DETAIL")
                    }
                )
                val activityViewModel = ViewModelProvider(
                    (fragment as ActivityDelegateFragment).hostActivity()
                )[FormViewModel::class.java]
                activityViewModel.reservation.value?.let { reservation ->
                    reservation.cinema?.name?.let { ticketViewModel.cinemaName = it }

                    (reservation.session)?.schedule?.let { movieSession ->
                        ticketViewModel.date = movieSession.formattedDate()
                        ticketViewModel.time = movieSession.formattedTime()
                    }

                    reservation.seats?.let { ids ->
                        if (ids.isNotEmpty()) {
                            ticketViewModel.applySeats(ids.joinToString())
                        } else {
                            ticketViewModel.seats = "-"
                        }
                    }

                    if (ticketViewModel.seats.isBlank()) {
                        ticketViewModel.seats = "-"
                    }

                    ticketViewModel.selectedSeatCount = reservation.seats?.size ?: 0
                    ticketViewModel.seatCount = reservation.seats?.size ?: 0

                    reservation.movie?.let { movie ->
                        ticketViewModel.title = movie.title ?: "-"
                        ticketViewModel.posterUrl = movie.posterUrl() ?: "-"
                        ticketViewModel.format = movie.formatName() ?: "-"
                        ticketViewModel.themeColors = findColorsForTheme(movie, theme)
                    }

                    ticketViewModel.ticketsSummary = reservation.ticketsSummary()

                    ticketViewModel.screenName = reservation.auditoriumName ?: reservation.auditoriumLabel ?: reservation.auditoriumNumber ?: "-"

                    ticketViewModel.totalPrice = reservation.totalPrice()
                    ticketViewModel.chargedAmount = reservation.chargedAmount()
                    ticketViewModel.ticketsPrice = reservation.ticketsPrice()

                    ticketViewModel.candyItems = (reservation.candyItems ?: emptyList()).map { item ->
                        TicketCandyCartItemViewModel(
                            id = item.id,
                            quantity = 1,
                            price = item.getPriceValue(),
                            title = item.name,
                            description = buildSectionLines(item),
                            isOnlyCandyBarAMin = false,
                            extensive = false
                        )
                    }

                    reservation.candyPayment?.let { payment ->
                        ticketViewModel.candyTotal = payment.formattedTotal()
                    }

                    ticketViewModel.qrCodeUrl = reservation.qrCodeUrl ?: reservation.barcodeUrl ?: ""
                    ticketViewModel.confirmationCode = reservation.confirmationCode ?: "-"

                    ticketViewModel.reference = reservation.reference
                    ticketViewModel.disclaimerUrl = reservation.disclaimerUrl
                    ticketViewModel.extraButtons = reservation.extraButtonList()
                    ticketViewModel.terms = reservation.terms
                }
                ticketViewModel
            }
            4 -> {
                val historyViewModel = ViewModelProvider(
                    (fragment as ActivityDelegateFragment).hostActivity()
                )[OrderHistoryViewModel::class.java]
                // No order matching selectedOrderId leaves every field at its default.
                historyViewModel.orders.value
                    ?.find { it.id == historyViewModel.selectedOrderId.value }
                    ?.let { reservation ->
                        reservation.cinema?.name?.let { ticketViewModel.cinemaName = it }

                        // Formatted as day/month/two-digit year in the device locale. A value
                        // SimpleDateFormat cannot format is dropped by runCatching and the date
                        // stays unset. This branch never sets the time.
                        reservation.purchaseDate?.let { date ->
                            runCatching {
                                SimpleDateFormat("dd/MM/yy", Locale.getDefault()).format(date)
                            }.getOrNull()?.let { ticketViewModel.date = it }
                        }

                        reservation.seats?.let { ids ->
                            if (ids.isNotEmpty()) {
                                ticketViewModel.applySeats(ids.joinToString())
                            } else {
                                ticketViewModel.seats = "-"
                            }
                        }

                        if (ticketViewModel.seats.isBlank()) {
                            ticketViewModel.seats = "-"
                        }

                        ticketViewModel.selectedSeatCount = reservation.seats?.size ?: 0
                        ticketViewModel.seatCount = reservation.seats?.size ?: 0

                        reservation.movie?.let { movie ->
                            ticketViewModel.title = movie.title ?: "-"
                            ticketViewModel.posterUrl = movie.posterUrl() ?: "-"
                            ticketViewModel.format = movie.formatName() ?: "-"
                            ticketViewModel.themeColors = findColorsForTheme(movie, theme)
                        }

                        ticketViewModel.ticketsSummary = reservation.ticketsSummary()

                        ticketViewModel.screenName = reservation.auditoriumName ?: reservation.auditoriumLabel ?: reservation.auditoriumNumber ?: "-"

                        ticketViewModel.totalPrice = reservation.totalPrice()
                        ticketViewModel.chargedAmount = reservation.chargedAmount()
                        ticketViewModel.ticketsPrice = reservation.ticketsPrice()
                        // History orders always count as rebased, so bindTicket hides the seat,
                        // format and auditorium rows for them.
                        ticketViewModel.isRebased = true

                        ticketViewModel.candyItems = (reservation.candyItems ?: emptyList()).map { item ->
                            TicketCandyCartItemViewModel(
                                id = item.id,
                                quantity = 1,
                                price = item.getPriceValue(),
                                title = item.name,
                                description = buildSectionLines(item),
                                isOnlyCandyBarAMin = false,
                                extensive = true
                            )
                        }

                        reservation.candyPayment?.let { payment ->
                            ticketViewModel.candyTotal = payment.formattedTotal()
                        }

                        ticketViewModel.qrCodeUrl = reservation.qrCodeUrl ?: reservation.barcodeUrl ?: ""
                        ticketViewModel.confirmationCode = reservation.confirmationCode ?: "-"

                        ticketViewModel.reference = reservation.reference
                        ticketViewModel.disclaimerUrl = reservation.disclaimerUrl
                        ticketViewModel.extraButtons = reservation.extraButtons
                        ticketViewModel.terms = reservation.terms
                    }
                ticketViewModel
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun bindTicket() {
        val fragment: TicketCompleteFragment = b ?: return
        // buildTicketData runs before the binding null check. For ordinal 3 the screen view event
        // is therefore logged even when there is no binding and nothing gets drawn.
        val data = buildTicketData()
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

        if (data.isRebased) {
            ViewVisibility.gone(mBinding.seatsRow)
            ViewVisibility.gone(mBinding.formatRow)
            ViewVisibility.gone(mBinding.auditoriumRow)
            ViewVisibility.gone(mAddedCandies)
            ViewVisibility.gone(mSeatsExplanation)
            ViewVisibility.gone(mBinding.sessionIdRow)
            ViewVisibility.gone(mTotalMoneyLabel)
            ViewVisibility.gone(mMoviePurchaseSubtitle)

            // The state here is read from the fragment's presenter, not from this instance's
            // state.
            if (fragment.mPresenter.state == TicketState.INCOMPLETE) {
                ViewVisibility.show(mMovieHeader)
                ViewVisibility.show(mTotalDiscountPrice)
                mTotalDiscountPrice.text = data.cinemaName
            } else {
                ViewVisibility.show(mBinding.candyOrderHeader)
                // The discount label stays hidden for CANDY_BAR_HISTORY only.
                ViewVisibility.showIf(
                    mTotalDiscountPriceLabel,
                    fragment.mPresenter.state != TicketState.CANDY_BAR_HISTORY
                )
                mTotalDiscountPriceLabel.text = data.cinemaName
                mMovieTitle.setText(R.string.ticket_candy_cart_order_title)
                mTotalPrice.text = data.cinemaName
                mTotalPriceLabel.text = data.date
            }
            // If terms are present, this text is replaced further down.
            mAddedCandiesShownLabel.setText(R.string.candy_bar_only_ticket_disclaimer)
        }

        InflateInto.loadInto(
            mBinding.posterImage,
            data.posterUrl,
            R.drawable.cytatro_placeholder
        )

        val mDisclaimerUrlTemp = data.disclaimerUrl
        fragment.binding?.disclaimerButton?.root?.apply {
            // The disclaimer button is shown only for a non-blank URL, and hidden again when a
            // later bind has none.
            if (!mDisclaimerUrlTemp.isNullOrBlank()) {
                setVisibility(View.VISIBLE)
                setOnClickListener(ScreenClickListener(fragment, 1))
            } else {
                setVisibility(View.GONE)
            }
        }

        // When the list is empty nothing is submitted, so buttons from an earlier bind stay in
        // place.
        if (data.extraButtons.isNotEmpty()) {
            fragment.O0?.findViewById<RecyclerView>(R.id.recycler_extra_buttons)?.let { rv ->
                val a = rv.adapter
                // An existing ExtraButtonsAdapter is reused across binds. Any other adapter, or
                // none, is replaced by a new one.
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

        val mPoster = data.qrCodeUrl
        val isRebasedTemp = data.isRebased
        // Only the literal "-" skips this block.
        if (mPoster != "-") {
            fragment.binding?.run {
                val poster = qrCodeImage
                val expanded = qrCodeExpandedImage
                if (isRebasedTemp) {
                    ViewVisibility.show(expanded)
                    InflateInto.loadInto(expanded, mPoster, R.drawable.cytatro_placeholder)
                    expanded.setOnClickListener(TextClickListener(fragment, mPoster, 0))
                } else {
                    // INVISIBLE keeps the container's space in the layout, unlike GONE.
                    qrCodeContainer.setVisibility(View.INVISIBLE)
                    InflateInto.loadInto(poster, mPoster, R.drawable.cytatro_placeholder)
                    poster.setOnClickListener(TextClickListener(fragment, mPoster, 1))
                }
            }
        }

        mMovieTitleAlternative.text = data.confirmationCode
        mMovieSessionId.text = data.cinemaName
        mMovieSessionIdLabel.text = data.cinemaName

        // Each color is parsed on its own. Color.parseColor throws on a string it cannot parse,
        // and runCatching then skips just that color while the others still apply.
        data.themeColors?.let { style ->
            style.backgroundColor?.let { bgColor ->
                runCatching { Color.parseColor(bgColor) }.getOrNull()?.let { parsedColor ->
                    mBinding.root.setBackgroundColor(parsedColor)
                }
            }
            style.titleColor?.let { txColor ->
                runCatching { Color.parseColor(txColor) }.getOrNull()?.let { parsedColor ->
                    mMovieTitleAlternative.setTextColor(parsedColor)
                    mMovieTitle.setTextColor(parsedColor)
                }
            }
            style.textColor?.let { txColor ->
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

        // A title over one line lets both views grow without limit; otherwise they are held to one
        // line. Both lines apply the same rule.
        mAddedSeats.maxLines = if (TextFormatter.lineCount(data.title) > 1) Int.MAX_VALUE else 1
        mAddedSeatsLabel.maxLines = if (TextFormatter.lineCount(data.title) <= 1) 1 else Int.MAX_VALUE
        mAddedSeats.text = data.title
        mAddedSeatsLabel.text = data.title
        mMovieAuditorium.text = data.date
        mMovieAuditoriumLabel.text = data.time
        // With no seats selected, the text and the drawable both fall back. With 4 of 4 selected
        // the all-selected icon shows; with 2 of 4 the remaining icon shows.
        mAddedCandiesLabel.text = if (data.selectedSeatCount == 0) {
            fragment.K().getText(R.string.ticket_unselected_seats)
        } else data.seats
        mAddedCandiesLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, if (data.selectedSeatCount == 0) {
            0
        } else if (data.selectedSeatCount == data.seatCount) {
            R.drawable.ic_select_tickets_all_selected
        } else R.drawable.ic_select_tickets_remaining, 0)
        mMovieFormat.text = data.screenName
        mMovieFormatLabel.text = data.format
        mMovieSeats.text = data.ticketsSummary
        val isAnyCandyFromCart = data.candyItems.isNotEmpty()
        val isEmptyVisibility = isAnyCandyFromCart.not()
        // Any value other than "INCOMPLETE", including null, counts as a complete ticket.
        val mSeatsIsCompleteTicket = fragment.q0().getString("com.cytatro.cytatro.TICKET_TYPE") != "INCOMPLETE"
        ViewVisibility.showIf(mBinding.candyHeader, !isEmptyVisibility && !data.isRebased)
        ViewVisibility.showIf(mCandyBarOrdersRecycler, isAnyCandyFromCart)
        // With candies present and not rebased, exactly one of candyCompleteHeader and
        // movieSession is shown, depending on the ticket type.
        ViewVisibility.showIf(mBinding.candyCompleteHeader, !isEmptyVisibility && mSeatsIsCompleteTicket && !data.isRebased)
        ViewVisibility.showIf(mMovieSession, !isEmptyVisibility && !mSeatsIsCompleteTicket && !data.isRebased)
        if (isAnyCandyFromCart) {
            // The adapter is attached only once; later binds only submit the new list.
            if (mCandyBarOrdersRecycler.adapter == null) {
                mCandyBarOrdersRecycler.adapter = adapter2.value
            }
            adapter2.value.submitList(data.candyItems)
        }
        mMovieSeatsLabel.text = fragment.r0().getString(R.string.price_placeholder, data.candyTotal)
        // Cleared on every bind, so text from an earlier bind does not stay.
        mMoviePoster.text = null
        data.ticketsPrice?.let { price ->
            mMovieTheaterLabel.text = price
        }
        // A rebased ticket keeps the row even without a price, but its label appears only when a
        // price exists and the ticket is not rebased.
        ViewVisibility.showIf(mBinding.ticketsPriceRow, data.ticketsPrice != null || data.isRebased)
        ViewVisibility.showIf(mMovieSessionLabel, data.ticketsPrice != null && !data.isRebased)
        mTotalMoneyLabel.text = data.totalPrice
        mMovieTheater.text = data.chargedAmount

        // With no terms the label is left alone: it keeps the text set above for rebased tickets
        // and its previous text otherwise. For example, terms "A" and "B", not rebased, with
        // candies, give "A\nB\n\n\n", then the ticket disclaimer, then "\n\n", then the candy
        // disclaimer.
        if (data.terms.isNotEmpty()) {
            val rules = StringBuilder()
            data.terms.forEach { rule ->
                rules.appendLine(rule)
            }
            if (!data.isRebased) {
                if (rules.isNotEmpty()) {
                    rules.append('\n')
                    rules.append('\n')
                }
                rules.append(fragment.L(R.string.buy_tickets_disclaimer))
            }
            // The candy disclaimer applies when candies exist or the ticket is rebased.
            if (data.candyItems.isNotEmpty() || data.isRebased) {
                if (rules.isNotEmpty()) {
                    rules.append('\n')
                    rules.append('\n')
                }
                rules.append(fragment.L(R.string.candy_bar_only_ticket_disclaimer))
            }
            mAddedCandiesShownLabel.text = rules.toString()
        }

    }

}
