/*
 * Drives the wallet card screens. Each constructor serves one fragment type, gets the
 * WalletViewModel from the fragment's activity so the screens share one instance, and subscribes
 * callbacks to its LiveData for the fragment's view lifecycle. In the buy flow, onTypeSelected
 * stores the category and loads its options, and onOptionSelected opens the option detail. From
 * there onSelectionValid checks the price and opens the options list in STYLES mode, and
 * onOptionStyleSelected opens the purchase form. Handlers cast b to the fragment they expect and
 * skip the screen work when it is null.
 */
package app.cinema.ui

import android.app.DatePickerDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import app.actions.PresenterCallback
import app.billing.showFragment
import app.viewmodel2.WalletViewModel
import app.screens.WalletAddCardConfirmationFragment
import app.screens.WalletAddCardFragment
import app.screens.WalletBuyCardFormFragment
import app.screens.WalletCardBuyOptionFragment
import app.screens.WalletCardBuyOptionsFragment
import app.screens.WalletCardBuyOptionType
import app.screens.WalletCardActionListener
import app.screens.WalletCardDetailFragment
import androidx.core.os.bundleOf
import app.ui.util.TransitionType
import app.user.BuyOptionsListener
import app.user.UserManagerBalanceCallback
import app.viewutil.ViewVisibility
import com.teldarex.trinum.trinumdal.managers.UserManager
import org.joda.time.DateTime

class WalletCardPresenter : androidx.fragment.app.ScreenPresenter<Any> {

    /**
     * Assigned in every constructor from the activity's ViewModelStore, so each screen this
     * presenter serves reads and writes the same instance.
     */
    @JvmField val viewModel: WalletViewModel

    constructor(fragment: WalletCardBuyOptionFragment) : super(fragment, 3) {
        val activity = fragment.getBaseActivity()
        viewModel = ViewModelProvider(
            activity.viewModelStore,
            activity.defaultViewModelProviderFactory,
            activity.defaultViewModelCreationExtras
        )[WalletViewModel::class.java]
        val lifecycleOwner = fragment.viewLifecycleOwner
        viewModel.buyOptionLabel.observe(lifecycleOwner, FunctionObserver(8, CallbackDispatcher(this, 5)))
    }

    /**
     * Requires a label. A fixed-price label passes at once, while a variable price must lie within
     * the label's bounds and also toggles the error text. Only a valid selection records forGift
     * and moves on.
     */
    fun onSelectionValid(forGift: Boolean) {
        val vm = viewModel
        val label = vm.buyOptionLabel.value

        val isValid = if (label == null) {
            false
        } else if (!label.variablePrice) {
            true
        } else {
            val number = vm.variablePrice.value
            // The stored price bounds are scaled by 100
            val inRange = if (number != null) {
                // Example: minPrice 5000 and maxPrice 100000 give a range of 50.0 to 1000.0, so an
                // entered 49.99 fails and shows the error while 50 passes; both ends are
                // inclusive.
                val min = label.minPrice.toDouble()
                val divisor = 100.0
                val max = label.maxPrice / divisor
                val value = number.toDouble()
                value >= min / divisor && value <= max
            } else {
                // With no price entered, the check fails and the error text is shown.
                false
            }

            (b as WalletCardBuyOptionFragment?)?.let { fragment ->
                fragment.binding?.let { binding ->
                    ViewVisibility.setVisible(binding.textWalletCardBuyOptionDetailVariablePriceError, !inRange)
                }
            }
            inRange
        }

        if (isValid) {
            vm.buyCardGift.value = forGift
            (b as WalletCardBuyOptionFragment?)?.let { fragment ->
                val manager = fragment.parentFragmentManager
                val mode = WalletCardBuyOptionType.STYLES
                val next = WalletCardBuyOptionsFragment()
                // The next screen gets the STYLES type under this key and is added to the back
                // stack, so going back returns to the option detail.
                next.arguments = bundleOf(Pair("com.cytatro.WalletCardBuyOptions.TYPE_FLAG", mode))
                showFragment(
                    manager = manager,
                    fragment = next,
                    transitionType = TransitionType.RIGHT_TO_LEFT,
                    addToBackStack = true
                )
            }
        }
    }

    /**
     * Opens a date picker on the add-card screen, preset to the stored expiry. Joda months run
     * from 1 to 12 while DatePickerDialog expects 0 to 11, so March is passed as 2.
     */
    fun onDateSelected() {
        // Falls back to the current date when no expiry is stored yet.
        val date = viewModel.addCardExpiration.value ?: DateTime()
        (b as WalletAddCardFragment?)?.let { fragment ->
            DatePickerDialog(
                fragment.requireContext(),
                fragment.lazyViewFactory.value as DatePickerDialog.OnDateSetListener,
                date.year,
                date.monthOfYear - 1,
                date.dayOfMonth
            ).show()
        }
    }

    /** The add-card form's card number, digits only. */
    fun onCardNumberChanged(number: String) {
        viewModel.addCardNumber.value = number
    }

    /**
     * Always stores the category; a null category also clears the cached payment options.
     */
    fun onTypeSelected(type: String?) {
        val vm = viewModel
        vm.buyCategorySelected.value = type
        if (type == null) {
            vm.buyCardPaymentEvent.value = null
            return
        }
        val list = vm.cardTypes.value
        // A type not found in cardTypes, or any type while cardTypes is null, is stored without
        // loading options.
        val isKnownType = list != null && list.any { it.type == type }
        if (isKnownType) {
            loadBuyOptions(type, PresenterCallback(this, 3))
        }
    }

    /**
     * A null id records the cleared selection without navigating.
     */
    fun onOptionSelected(optionId: Int?) {
        viewModel.buyOptionSelected.value = optionId
        if (optionId != null) {
            (b as WalletCardBuyOptionsFragment?)?.let { fragment ->
                showFragment(
                    manager = fragment.parentFragmentManager,
                    fragment = WalletCardBuyOptionFragment(),
                    transitionType = TransitionType.RIGHT_TO_LEFT,
                    addToBackStack = true
                )
            }
        }
    }

    /**
     * Follows the same pattern as onOptionSelected, but opens the purchase form.
     */
    fun onOptionStyleSelected(styleId: Int?) {
        viewModel.buyOptionStyleSelected.value = styleId
        if (styleId != null) {
            (b as WalletCardBuyOptionsFragment?)?.let { fragment ->
                showFragment(
                    manager = fragment.parentFragmentManager,
                    fragment = WalletBuyCardFormFragment(),
                    transitionType = TransitionType.RIGHT_TO_LEFT,
                    addToBackStack = true
                )
            }
        }
    }

    /**
     * Does nothing without a selected card id. Otherwise it shows loading on the detail screen and
     * asks UserManager for that card's balance, handing it two WalletBalanceCallback instances of
     * kinds 1 and 2.
     */
    fun loadWalletBalance() {
        viewModel.selectedCardIdLive.value?.let { selectedId ->
            (b as WalletCardDetailFragment?)?.showLoading(null)
            val callback = UserManagerBalanceCallback(
                WalletBalanceCallback(this, 1),
                WalletBalanceCallback(this, 2)
            )
            UserManager.instance.getWalletCardBalance(selectedId, callback)
        }
    }

    /** Pull-to-refresh on the card detail reloads the selected card's balance. */
    fun refreshCards() = loadWalletBalance()

    /** Asks to confirm deleting the selected card (WalletCardActionListener type 0). */
    fun onClickDeleteCard() {
        (b as WalletCardDetailFragment?)?.let { WalletCardActionListener(it, 0).onClick(it.requireView()) }
    }

    /** Opens the buy options of the selected card's category (WalletCardActionListener type 1). */
    fun onClickAddCard() {
        (b as WalletCardDetailFragment?)?.let { WalletCardActionListener(it, 1).onClick(it.requireView()) }
    }

    /**
     * Called by onTypeSelected with a PresenterCallback and by the options-list constructor with
     * null. Loading shows only on the options list, and the request's two handlers are a
     * DispatchingLambda carrying the callback and ResultMapper kind 4.
     */
    fun loadBuyOptions(type: String, callback: PresenterCallback?) {
        (b as WalletCardBuyOptionsFragment?)?.showLoading(null)
        val onLoaded = androidx.lifecycle.DispatchingLambda(29, this, callback)
        val onFailed = ResultMapper(this, 4)
        UserManager.instance.getWalletCardsBuyOptions(type, BuyOptionsListener({ onLoaded(it) }, onFailed))
    }

    /**
     * The confirmation screen's dispatcher is bound to the fragment, not to this presenter.
     */
    constructor(fragment: WalletAddCardConfirmationFragment) : super(fragment, 3) {
        val activity = fragment.getBaseActivity()
        viewModel = ViewModelProvider(
            activity.viewModelStore,
            activity.defaultViewModelProviderFactory,
            activity.defaultViewModelCreationExtras
        )[WalletViewModel::class.java]
        val lifecycleOwner = fragment.viewLifecycleOwner
        viewModel.addCardTypeResolved.observe(lifecycleOwner, FunctionObserver(7, CallbackDispatcher(fragment, 4)))
    }

    internal constructor(fragment: WalletCardBuyOptionsFragment) : super(fragment, 3) {
        val activity = fragment.getBaseActivity()
        viewModel = ViewModelProvider(
            activity.viewModelStore,
            activity.defaultViewModelProviderFactory,
            activity.defaultViewModelCreationExtras
        )[WalletViewModel::class.java]
        val selectedCategory = viewModel.buyCategorySelected
        val paymentOptions = viewModel.buyCardPaymentEvent
        // Example: cached options all of type "B" with "B" selected skip the reload, while one
        // option of type "A" forces it. An empty cache also skips the reload, because `any` finds
        // nothing.
        val type = selectedCategory.value
        // Reload when nothing is cached yet or a cached option belongs to another type
        val shouldLoad = if (type != null && paymentOptions.value != null) {
            val list = paymentOptions.value
            list == null || list.any { it.type != type }
        } else {
            type != null
        }
        if (shouldLoad) {
            // shouldLoad is true only when type is non-null, so this assertion holds.
            loadBuyOptions(type!!, null)
        }
        val lifecycleOwner = fragment.viewLifecycleOwner
        // Four observers, ResultMapper kinds 0 to 3, cover card types, category, payment options
        // and label.
        viewModel.cardTypes.observe(lifecycleOwner, FunctionObserver(0, ResultMapper(this, 0)))
        viewModel.buyCategory.observe(lifecycleOwner, FunctionObserver(0, ResultMapper(this, 1)))
        paymentOptions.observe(lifecycleOwner, FunctionObserver(0, ResultMapper(this, 2)))
        viewModel.buyOptionLabel.observe(lifecycleOwner, FunctionObserver(0, ResultMapper(this, 3)))
    }

    /**
     * The balance request starts before selectedCard is observed, using whichever card id is
     * already selected.
     */
    constructor(fragment: WalletCardDetailFragment) : super(fragment, 3) {
        val activity = fragment.getBaseActivity()
        viewModel = ViewModelProvider(
            activity.viewModelStore,
            activity.defaultViewModelProviderFactory,
            activity.defaultViewModelCreationExtras
        )[WalletViewModel::class.java]
        val lifecycleOwner = fragment.viewLifecycleOwner
        loadWalletBalance()
        viewModel.selectedCard.observe(lifecycleOwner, FunctionObserver(9, WalletBalanceCallback(this, 0)))
    }

    /**
     * The add-card form observes card types, the resolved card type and the expiry date, each
     * through its own WalletAddCardCallback kind.
     */
    constructor(fragment: WalletAddCardFragment) : super(fragment, 3) {
        val activity = fragment.getBaseActivity()
        viewModel = ViewModelProvider(
            activity.viewModelStore,
            activity.defaultViewModelProviderFactory,
            activity.defaultViewModelCreationExtras
        )[WalletViewModel::class.java]
        val lifecycleOwner = fragment.viewLifecycleOwner
        viewModel.cardTypes.observe(lifecycleOwner, FunctionObserver(0, WalletAddCardCallback(this, 2)))
        viewModel.addCardTypeResolved.observe(lifecycleOwner, FunctionObserver(0, WalletAddCardCallback(this, 3)))
        viewModel.addCardExpiration.observe(lifecycleOwner, FunctionObserver(0, WalletAddCardCallback(this, 4)))
    }
}
