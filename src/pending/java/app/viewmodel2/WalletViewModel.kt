package app.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.cinema.model.Card
import app.cinema.model.DeliveryMethod
import app.cinema.model.FilterOption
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
    val selectedCardId = MutableLiveData<String?>(null)
    val selectedCardCount = MutableLiveData(0)
    val cards = MutableLiveData<List<Card>>(emptyList())
    /**
     * Saved in state, so it survives process death; selectedCardId is a separate, unsaved value.
     */
    private val selectedCardIdLive: MutableLiveData<String?> =
        savedStateHandle.getLiveData("com.cytatro.WalletActivityViewModel.SELECTED_CARD_ID", null)
    /**
     * Resolved from either source, so an id restored before the cards load becomes the matching
     * card once the list arrives. It stays null when no card matches.
     */
    val selectedCard: LiveData<Card?> = MediatorLiveData<Card?>(null).apply {
        addSource(selectedCardIdLive) { cardId ->
            value = cardId?.let { idValue -> cards.value?.find { it.id == idValue } }
        }
        addSource(cards) { cardsValue ->
            value = selectedCardIdLive.value?.let { idValue ->
                cardsValue.find { it.id == idValue }
            }
        }
    }

    val cardTypes = MutableLiveData<List<FilterOption>>()

    /** Card-type filter applied to the card list; "All" shows every card. */
    private val cardTypeFilter: MutableLiveData<String> =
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
                // The filter is compared with the display name, ignoring case, so "gift" matches
                // "Gift".
                typeOption == null || typeOption == "All" || typeOption.equals(it.cardTypeName, true)
            }
        })

    /**
     * Excludes the card matching the unsaved selectedCardId, not the saved selection.
     */
    val otherCards = MediatorLiveData<List<Card>>().apply {
        addSource(selectedCardId) { cardId ->
            value = cards.value?.filter { it.id != cardId }
        }
        addSource(cards) { cardsValue ->
            value = cardsValue.filter { it.id != selectedCardId.value }
        }
    }

    private val buyCategorySelected: MutableLiveData<String?> =
        savedStateHandle.getLiveData("com.cytatro.WalletActivityViewModel.BUY_CATEGORY_SELECTED", null)
    val buyCardPaymentEvent = MutableLiveData<Unit?>()
    /**
     * Null until cardTypes load, or when the saved category matches no type.
     */
    val buyCategory: LiveData<FilterOption?> =
        LiveDataUtils.combineTwo(buyCategorySelected, cardTypes) { categoryType, types ->
            types?.find { it.type == categoryType }
        }

    val buyOptionSelected: MutableLiveData<String?> =
        savedStateHandle.getLiveData("com.cytatro.WalletActivityViewModel.BUY_OPTION_SELECTED", null)
    /**
     * Recomputes only when the option id changes, not when cards load. A blank id or no match
     * gives an empty label.
     */
    val buyOptionLabel: LiveData<String> = buyOptionSelected.map { optionId ->
        if (optionId.isNullOrBlank()) "" else cards.value?.find { it.id == optionId }?.cardTypeName ?: ""
    }

    private val buyOptionStyleSelected: MutableLiveData<String?> =
        savedStateHandle.getLiveData("com.cytatro.WalletActivityViewModel.BUY_OPTION_STYLE_SELECTED", null)
    /**
     * Index of the style in cardTypes, or -1 when it is absent or the types are not loaded.
     * Recomputes only when the style changes.
     */
    val buyOptionStyle: LiveData<Int> = buyOptionStyleSelected.map { styleType ->
        cardTypes.value?.indexOfFirst { it.type == styleType } ?: -1
    }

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
     * Null until cardTypes load or when the saved label matches no type code.
     */
    val addCardTypeResolved: LiveData<FilterOption?> = LiveDataUtils
        .combineTwo(addCardTypeLabel, cardTypes) { label, types ->
            types?.find { it.type == label }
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
