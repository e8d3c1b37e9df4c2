package app.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.cinema.model.AccountItem
import app.cinema.model.WalletCardViewModel as Card
import app.cinema.model.DeliveryMethod
import app.cinema.model.FilterOption
import app.cinema.model.ProductViewModel
import app.cinema.model.WalletCardBuyOptionCategory
import app.screens.WalletState
import com.teldarex.trinum.trinumdal.input.PostWalletAddPhysicalCardValidationInputModel
import livedata.LiveDataUtils
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * Wallet state: the user's cards, the buy-card flow and the add-physical-card flow.
 * Flow inputs are kept in the [SavedStateHandle].
 * */
class WalletViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    val walletMessage = MutableLiveData<String>()
    val selectedCardId = MutableLiveData<Int?>(null)
    /** The Facebook access token a wallet sign-in brings back; the login screen signs in with it. */
    val pendingCard = MutableLiveData<String?>()
    val selectedCardCount = MutableLiveData(0)
    /** The signed-in account; the wallet loads it, and a sign-in from the wallet sets it. */
    @JvmField val user = MutableLiveData<AccountItem?>()
    val cards = MutableLiveData<List<Card>>(emptyList())
    /** How many wallet requests are still running; loading shows while it is above zero. */
    val isLoading = MutableLiveData(0)
    /** What the wallet shows: a sign-in prompt without a user, the empty wallet, or the cards. */
    val walletState: LiveData<WalletState> = LiveDataUtils.combineTwo(user, cards) { account, cardList ->
        when {
            account == null -> WalletState.USER_NOT_LOGGED
            cardList.isNullOrEmpty() -> WalletState.EMPTY
            else -> WalletState.WITH_CARDS
        }
    }
    /**
     * Saved in state, so it survives process death; selectedCardId is a separate, unsaved value.
     */
    val selectedCardIdLive: MutableLiveData<Int?> =
        savedStateHandle.getLiveData("com.cytatro.WalletActivityViewModel.SELECTED_CARD_ID", null)
    /**
     * Resolved from either source, so an id restored before the cards load becomes the matching
     * card once the list arrives. It stays null when no card matches.
     */
    val selectedCard: MediatorLiveData<Card?> = MediatorLiveData<Card?>(null).apply {
        addSource(selectedCardIdLive) { cardId ->
            value = cardId?.let { idValue -> cards.value?.find { it.index == idValue } }
        }
        addSource(cards) { cardsValue ->
            value = selectedCardIdLive.value?.let { idValue ->
                cardsValue.find { it.index == idValue }
            }
        }
    }

    val cardTypes = MutableLiveData<List<FilterOption>>()

    /** Card-type filter applied to the card list; "All" shows every card. */
    val cardTypeFilter: MutableLiveData<String> =
        savedStateHandle.getLiveData("com.cytatro.WalletActivityViewModel.SELECTED_CARD_TYPE", "All")
    /**
     * A null filter or "All" keeps every type. Other values must equal the type exactly, while
     * filteredCards ignores case.
     */
    val filteredCardTypes: LiveData<List<FilterOption>?> =
        LiveDataUtils.combineTwo(cardTypes, cardTypeFilter) { types, typeOption ->
            types?.filter {
                typeOption == null || typeOption == "All" || it.type == typeOption
            }
        }
    val filteredCards: LiveData<List<Card>?> = LiveDataUtils
        .combineTwo(cards, cardTypeFilter, { cardList, typeOption ->
            cardList?.filter {
                // The filter is compared with the card's type, ignoring case, so "gift" matches
                // "Gift".
                typeOption == null || typeOption == "All" || typeOption.equals(it.type, true)
            }
        })

    /**
     * Excludes the card matching the unsaved selectedCardId, not the saved selection.
     */
    val otherCards = MediatorLiveData<List<Card>>().apply {
        addSource(selectedCardId) { cardId ->
            value = cards.value?.filter { it.index != cardId }
        }
        addSource(cards) { cardsValue ->
            value = cardsValue.filter { it.index != selectedCardId.value }
        }
    }

    val buyCategorySelected: MutableLiveData<String?> =
        savedStateHandle.getLiveData("com.cytatro.WalletActivityViewModel.BUY_CATEGORY_SELECTED", null)
    /** The buy options loaded for the selected category. */
    @JvmField
    val buyCardPaymentEvent = MutableLiveData<List<WalletCardBuyOptionCategory>?>()
    /**
     * Null until cardTypes load, or when the saved category matches no type.
     */
    val buyCategory: LiveData<FilterOption?> =
        LiveDataUtils.combineTwo(buyCategorySelected, cardTypes) { categoryType, types ->
            types?.find { it.type == categoryType }
        }

    val buyOptionSelected: MutableLiveData<Int?> =
        savedStateHandle.getLiveData("com.cytatro.WalletActivityViewModel.BUY_OPTION_SELECTED", null)
    /**
     * The loaded buy option with the selected id; recomputes only when the id changes. No id or
     * no match gives null.
     */
    @JvmField
    val buyOptionLabel: LiveData<WalletCardBuyOptionCategory?> =
        buyOptionSelected.map { IdLookup(this, 0).invoke(it) as WalletCardBuyOptionCategory? }

    val buyOptionStyleSelected: MutableLiveData<Int?> =
        savedStateHandle.getLiveData("com.cytatro.WalletActivityViewModel.BUY_OPTION_STYLE_SELECTED", null)
    /**
     * The selected option's design with the selected style id, or null. Recomputes only when the
     * style changes.
     */
    val buyOptionStyle: LiveData<ProductViewModel?> =
        buyOptionStyleSelected.map { IdLookup(this, 1).invoke(it) as ProductViewModel? }

    val buyCardGift: MutableLiveData<Boolean> =
        savedStateHandle.getLiveData("com.cytatro.WalletActivityViewModel.BUY_CARD_FOR_GIFT", false)

    /**
     * Not in saved state, so it resets to EMAIL after process death.
     */
    val deliveryMethod: MutableLiveData<DeliveryMethod?> = MutableLiveData(DeliveryMethod.EMAIL)

    val buyUserName: MutableLiveData<String?> =
        savedStateHandle.getLiveData("com.cytatro.WalletActivityViewModel.BUY_CARD_USER_NAME")
    val buyUserEmail: MutableLiveData<String?> =
        savedStateHandle.getLiveData("com.cytatro.WalletActivityViewModel.BUY_CARD_USER_EMAIL")
    val giftName = savedStateHandle.getLiveData<String?>("com.cytatro.WalletActivityViewModel.BUY_CARD_GIFT_NAME")
    val giftDestination =
        savedStateHandle.getLiveData<String?>("com.cytatro.WalletActivityViewModel.BUY_CARD_GIFT_DESTINATION")
    val giftMessage = savedStateHandle.getLiveData<String?>("com.cytatro.WalletActivityViewModel.BUY_CARD_GIFT_MESSAGE")

    val transactionId =
        savedStateHandle.getLiveData<String?>("com.cytatro.WalletActivityViewModel.BUY_CARD_TRANSACTION_ID", null)
    val variablePrice =
        savedStateHandle.getLiveData("com.cytatro.WalletActivityViewModel.BUY_CARD_VARIABLE_PRICE", 0.0)
    val transactionPending =
        savedStateHandle.getLiveData("com.cytatro.WalletActivityViewModel.BUY_CARD_TRANSACTION_PENDING", false)

    /** Card-type, card-number, PIN and expiry for the manually-added physical card. */
    val addCardTypeLabel =
        savedStateHandle.getLiveData<String?>("com.cytatro.WalletActivityViewModel.ADD_CARD_TYPE_LABEL")

    /**
     * Null until cardTypes load or when the saved label (the type spinner's text) matches no type's label.
     */
    val addCardTypeResolved: LiveData<FilterOption?> = LiveDataUtils
        .combineTwo(addCardTypeLabel, cardTypes) { label, types ->
            types?.find { it.label == label }
        }

    val addCardNumber = savedStateHandle.getLiveData<String?>("com.cytatro.WalletActivityViewModel.ADD_CARD_NUMBER")
    val addCardPin = savedStateHandle.getLiveData<String?>("com.cytatro.WalletActivityViewModel.ADD_CARD_PIN")
    val addCardExpiration =
        savedStateHandle.getLiveData<DateTime?>("com.cytatro.WalletActivityViewModel.ADD_CARD_EXPIRATION_DATE")

    val addCardValidated =
        savedStateHandle.getLiveData<Boolean?>("com.cytatro.WalletActivityViewModel.ADD_CARD_VALIDATED", null)

    /** Movie cards are validated with a PIN, other cards with an expiration date. */
    val addCardValidationInput: PostWalletAddPhysicalCardValidationInputModel
        get() {
            // An unresolved type sends an empty type string and takes the expiry path.
            val cardType = addCardTypeResolved.value
            val isMovieCard = cardType?.type == "moviecard"
            // A missing number is sent as an empty string, not null.
            val cardNumber = addCardNumber.value ?: ""
            // PIN goes only with "moviecard"; the expiry goes only with other types and is printed
            // as four-digit year, month and day.
            val pin = if (isMovieCard) addCardPin.value else null
            val expiration = if (isMovieCard) null else addCardExpiration.value
            return PostWalletAddPhysicalCardValidationInputModel(
                cardNumber,
                pin,
                expiration?.let { DateTimeFormat.forPattern("yyyy-MM-dd").print(it) },
                cardType?.type ?: ""
            )
        }
}
