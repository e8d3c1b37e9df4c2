package app.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import app.cinema.model.MovieViewModel
import app.cinema.model.PaymentSuggestionViewModel
import app.cinema.model.ReservationViewModel
import app.cinema.model.MovieShowtimeViewModel
import app.cinema.model.TicketTypeViewModel
import app.cinema.model.AccountItem
import app.cinema.model.TransactionViewModel
import app.cinema.model.CandyCartItem
import app.cinema.model.AuditoriumSeatViewModel
import mappers.StateMapper
import app.cinema.ui.PaymentStateLambda
import app.models.CheckoutStep
import app.models.PaymentMethod
import app.ui.util.FunctionObserver
import app.viewmodel2.CallbackDispatcher
import app.viewmodel2.AmountUpdater
import livedata.LiveDataUtils
import app.catalog.CatalogFunction
import app.merge.QuadCombiner
import com.teldarex.trinum.trinumdal.input.TheaterSeatInputModel as TheaterSeatInput
import com.teldarex.trinum.trinumdal.input.TransactionSeatInputModel as TransactionSeatInput
import org.joda.time.format.DateTimeFormat

/**
 * Checkout state shared across steps. Ids and the candy-bar-only flag are read once from saved
 * state at construction.
 */
class CheckoutViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {
    var selectedItemId: String? = null

    val movieSessionId: String? = savedStateHandle["com.cytatro.cytatro.MOVIE_SESSION_ID"]
    val sessionLive = MutableLiveData<MovieShowtimeViewModel?>()
    /**
     * Only a stored true enables candy-bar-only mode; a missing or null key counts as false.
     */
    val candyBarOnly: Boolean = savedStateHandle.get<Boolean>("com.cytatro.CheckoutActivity.CANDY_BAR_ONLY_FLAG") == true
    /** What the ticket screen shows; set when it is opened. */
    val ticketType = MutableLiveData<app.models.TicketEnum?>()

    // The first step is always skipped; candy-bar-only checkouts skip two more
    val ticketTypesLive = MediatorLiveData(
        CheckoutStep.steps.drop(1).let { if (candyBarOnly) it.drop(2) else it }
    )

    val ticketSelectionLive = MutableLiveData<Any?>()
    val validTicketsLive = LiveDataUtils.combineTwo(ticketSelectionLive, ticketTypesLive, CatalogFunction(8, 0))
    val ticketSummaryLive = ticketSelectionLive.map(PaymentStateLambda(this,1))
    val cartItemsLive = MutableLiveData<List<TicketTypeViewModel>>()
    val selectedSeatsLive = MutableLiveData<Any?>()
    val movieId: String? = savedStateHandle["com.cytatro.cytatro.MOVIE_ID"]
    val orderLive = MutableLiveData<MovieViewModel?>()
    @JvmField val cinemaId: String? = savedStateHandle["com.cytatro.cytatro.CINEMA_ID"]
    val cinemaName: String? = savedStateHandle["com.cytatro.cytatro.CINEMA_NAME"]
    val movieVersionId: String? = savedStateHandle["com.cytatro.cytatro.MOVIE_VERSION_ID"]
    val showDetailsLive = MutableLiveData<TransactionViewModel?>()
    val transactionLive = MutableLiveData<ReservationViewModel?>()
    /** Indexes into getSeatList() of the seats picked so far. */
    val seatsLive = MutableLiveData<List<Int>?>()
    val paymentLive = MutableLiveData<PaymentSuggestionViewModel?>()
    val discountLive = MutableLiveData<Any?>()
    val promoLive = MutableLiveData<Any?>()
    val loadingLive = MutableLiveData(false)
    val errorLive = MutableLiveData<Any?>()
    /** The repeat key of a possibly duplicated purchase that the user chose to send again. */
    val repeatKeyLive = MutableLiveData<String?>()
    /** The PayPal approval that pays the purchase (the PayPal return writes it as successLive). */
    val paypalLive = MutableLiveData<app.cinema.model.PaypalInfo?>()
    /** The authorization PIN that the API asked for (auth-pin-required). */
    val captchaLive = MutableLiveData<String?>()
    /** The captcha token sent with the purchase; fetched once, then reused. */
    var recaptchaToken: String? = null
    val confirmLive = MutableLiveData<Any?>()
    val seatPickLive = MutableLiveData<Any?>()
    val successLive = paypalLive
    val seatIdsLive = MutableLiveData<List<String>>(emptyList())
    val priceLive = MutableLiveData<Any?>()
    val totalLive = MutableLiveData<Any?>()
    /**
     * Pairs priceLive with a further combination of seat ids and price, and feeds both coupon
     * views.
     */
    private val couponSourceLive = LiveDataUtils.combineTwo(
        priceLive,
        LiveDataUtils.combineTwo(seatIdsLive, priceLive, CatalogFunction(9, 0)),
        CatalogFunction(10, 0)
    )
    val couponLive = MutableLiveData<String?>()
    val couponsByTypeLive = LiveDataUtils.combineTwo(couponSourceLive, couponLive, CatalogFunction(11, 0))
    val extrasLive = MutableLiveData<List<CandyCartItem>>(emptyList())
    /** The extras with a quantity above zero. */
    @Suppress("UNCHECKED_CAST")
    val extrasSummaryLive = extrasLive.map(StateMapper(27)) as LiveData<List<CandyCartItem>>
    val categoryLive = MutableLiveData<Any?>()
    val couponSummaryLive = LiveDataUtils.combineTwo(couponSourceLive, couponLive, CatalogFunction(12, 0))
    val canCheckoutLive = LiveDataUtils.combineFour(totalLive, couponsByTypeLive, extrasLive, seatIdsLive, QuadCombiner(2))
    /** The buyer's name (phone on the order input), typed in the payment form's name field. */
    val mealsLive = MutableLiveData<String?>()
    /** The signed-in member's account, shown with the tickets and pre-filling the payment form. */
    @JvmField
    val stepLive = MutableLiveData<AccountItem?>()
    /** The buyer's e-mail, typed in the payment form's e-mail field. */
    val timerLive = MutableLiveData<String?>()
    val errorMessageLive = MutableLiveData<Any?>()
    val candyLive = MutableLiveData<Any?>()
    val candyTotalLive = MutableLiveData<Any?>()
    val candyCountLive = MutableLiveData<Any?>()
    /** The checkout's terms and conditions, with their links, from the settings. */
    val candyItemsLive = MutableLiveData<app.cinema.model.TermsAndConditionsViewModel?>()
    val ticketsChangeLive = MutableLiveData<Any?>()
    val processingLive = MutableLiveData(false)
    /** Whether the buyer asked to save the card, from the payment form's check box. */
    val saveCardEnabled = MutableLiveData(false)
    /**
     * Recomputed whenever show details, cart items or extras change, each through its own
     * AmountUpdater.
     */
    val readyLive = MediatorLiveData<Any?>().apply {
        addSource(showDetailsLive, FunctionObserver(24, AmountUpdater(this, this@CheckoutViewModel, 0)))
        addSource(cartItemsLive, FunctionObserver(24, AmountUpdater(this, this@CheckoutViewModel, 1)))
        addSource(extrasLive, FunctionObserver(24, AmountUpdater(this, this@CheckoutViewModel, 2)))
    }

    /**
     * Only ticket checkouts let the session drive ticket types; candy-bar-only keeps the fixed
     * step list.
     */
    init {
        if (!candyBarOnly) {
            ticketTypesLive.addSource(sessionLive, FunctionObserver(24, CallbackDispatcher(ticketTypesLive, 0)))
        }
    }

    /**
     * The transaction's cash payment wins, then the suggested cash sum; 0.0 when neither is
     * present.
     */
    fun getCashAmount(): Double {
        return transactionLive.value?.payment?.totalCash
            ?: paymentLive.value?.sumAmount(PaymentMethod.CASH)
            ?: 0.0
    }

    fun getPromoCode(): String = orderLive.value?.id ?: ""
    fun getOrderCode(): String = orderLive.value?.getName() ?: ""
    fun getGenre(): String = orderLive.value?.getGenre() ?: ""
    fun getAgeRating(): String = orderLive.value?.getClassification() ?: ""
    fun getOrderNote(): String = orderLive.value?.posterUrl ?: ""
    fun getOrderLabel(): String   = orderLive.value?.synopsis ?: ""
    fun getOrderReference(): String  = orderLive.value?.id ?: ""

    /**
     * Only the session group whose sessionId equals movieVersionId is used. A missing order, group
     * or tickets gives an empty string.
     */
    fun getSeatLabels(): String {
        return orderLive.value?.sessionGroups
            ?.find { it.sessionId == movieVersionId }
            ?.tickets
            ?.joinToString { StateMapper(26)(it) as CharSequence } ?: ""
    }

    fun getYear(): String = orderLive.value?.getReleaseDateText() ?: ""
    fun getSeatList(): List<AuditoriumSeatViewModel> = showDetailsLive.value?.getAllSeats() ?: emptyList()
    /**
     * Returns a new list, so callers may change it; zero-quantity items are left out.
     */
    fun getSelectedItems(): ArrayList<TicketTypeViewModel> = ArrayList(getCartItems().filter { it.quantity > 0 })

    /** One line per selected ticket type, its name and quantity: "Adulto x 2". */
    fun ticketLines(): ArrayList<String> = ArrayList(getSelectedItems().map { "${it.name} x ${it.quantity}" })

    fun getDateText(): String {
        val date = sessionLive.value?.session?.sessionDate
        return if (date != null) DateTimeFormat.forPattern("yyyy-MM-dd").print(date) else ""
    }

    fun getCinemaId(): String = sessionLive.value?.cinemaId ?: ""

    fun getTimeText(): String {
        val date = sessionLive.value?.session?.sessionDate
        return if (date != null) DateTimeFormat.forPattern("HH:mm:ss").print(date) else ""
    }

    fun getCartItems(): List<TicketTypeViewModel> = cartItemsLive.value ?: emptyList()
    /**
     * The seat count from show details takes precedence; cart quantities are summed only when it
     * is absent.
     */
    fun getTotalQuantity(): Int = showDetailsLive.value?.seatsCount ?: getCartItems().sumOf { it.quantity }

    fun getTotalPrice(): Double {
        // bookingAmount is divided by 100, so 1250 becomes 12.5.
        val booking = showDetailsLive.value?.fees?.bookingAmount?.toDouble()?.div(100) ?: 0.0
        val candy = extrasLive.value?.sumOf { it.totalPrice() } ?: 0.0
        // Total is ticket subtotal plus booking amount plus candy; each missing part counts as 0.
        return getSubtotal() + booking + candy
    }

    /**
     * A ticket without a price adds 0. A price of 80 and quantity 3 add 240.
     */
    fun getSubtotal(): Double = getCartItems().sumOf { ticket ->
        ticket.priceValue?.times(ticket.quantity) ?: 0.0
    }

    fun buildTransactionInput(): TransactionSeatInput {
        // Without show details the transaction id is empty and no seats are sent.
        val transactionId = showDetailsLive.value?.id ?: ""
        val showtimeId = sessionLive.value?.id ?: ""
        val selectedSeats = ArrayList<TheaterSeatInput>()
        showDetailsLive.value?.getSelectedSeats()?.forEach {
            selectedSeats.add(TheaterSeatInput(it.id))
        }
        return TransactionSeatInput(transactionId, showtimeId, ArrayList(selectedSeats))
    }
}
