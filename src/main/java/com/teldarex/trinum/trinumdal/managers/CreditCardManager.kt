/*
 * Routes add, remove and list requests for credit cards by the configured wallet mode, keeps cards
 * in local storage through HawkManager.CreditCard, and reports results to one weakly held
 * callback. init must run before any other method, because contract is lateinit and reading it
 * earlier throws. Each routed request first calls initService on the callback, then either a
 * local-storage handler or onWalletDisabled. Adding and removing run in coroutines and answer on
 * Main, while listing answers synchronously on the caller's thread and is the only path that calls
 * finishService.
 */
package com.teldarex.trinum.trinumdal.managers

import com.teldarex.trinum.trinumdal.HawkManager
import com.teldarex.trinum.trinumdal.input.CreditCardEditInputModel
import com.teldarex.trinum.trinumdal.input.CreditCardInputModel
import com.teldarex.trinum.trinumdal.models.CreditCardModel
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object CreditCardManager {
    interface CreditCardManagerCallback: BaseManager.BaseManagerInterface {
        fun onCreditCardAdded(creditCard: CreditCardModel)
        fun onCreditCardRemoved()
        fun onGetAllCreditCards(creditCards: List<CreditCardModel>, message: String? = null)
        fun onWalletDisabled() {
            System.out.println("Wallet is disabled")
        }
    }

    /**
     * Held weakly, so once the callback is collected get() returns null and every notification is
     * skipped without error.
     */
    internal lateinit var contract: WeakReference<CreditCardManagerCallback>
        private set

    private val userManagerInterfaceAdapter by lazy { CreditCardUserManagerInterfaceAdapter() }

    /**
     * Replaces any earlier callback, so only the most recent one receives results.
     */
    fun init(callback: CreditCardManagerCallback) {
        contract = WeakReference(callback)
    }

    fun addCreditCard(input: CreditCardInputModel) {
        dispatchByWalletSettings(object: WalletSettingsListener {
            override fun onDisabledWallet() {
                contract.get()?.onWalletDisabled()
            }

            override fun onLocalWallet() {
                addCreditCardToLocalStorage(input)
            }
        })
    }

    fun removeCreditCard(cardId: String) {
        dispatchByWalletSettings(object: WalletSettingsListener {
            override fun onDisabledWallet() {
                contract.get()?.onWalletDisabled()
            }

            override fun onLocalWallet() {
                removeCreditCardFromLocalStorage(cardId)
            }
        })
    }

    fun getAllCreditCards() {
        dispatchByWalletSettings(object: WalletSettingsListener {
            override fun onDisabledWallet() {
                contract.get()?.onWalletDisabled()
            }

            override fun onLocalWallet() {
                getCreditCardsFromLocalStorage()
            }
        })
    }

    // Routes the request to the handler matching the configured wallet mode.
    private fun dispatchByWalletSettings(listener: WalletSettingsListener) {
        contract.get()?.initService()
        // When settings or their wallet mode are null, WalletSettings.DEFAULT picks the branch.
        when (SettingsManager.settings?.walletSettings ?: com.teldarex.trinum.trinumdal.models.WalletSettings.DEFAULT) {
            com.teldarex.trinum.trinumdal.models.WalletSettings.LOCAL -> listener.onLocalWallet()
            com.teldarex.trinum.trinumdal.models.WalletSettings.DISABLED -> listener.onDisabledWallet()
        }
    }

    private fun getCreditCardsFromLocalStorage() {
        // The stored cards are copied into a new ArrayList, so the callback gets a list separate
        // from the one storage returned.
        contract.get()?.let { callback ->
            callback.onGetAllCreditCards(ArrayList<CreditCardModel>(HawkManager.CreditCard.get()))
            callback.finishService()
        }
    }

    private fun getFavorite(): CreditCardModel? =
        HawkManager.CreditCard.get().firstOrNull { it.favorite == true }

    private fun setFavorite(creditCard: CreditCardEditInputModel) {
        val creditCards = HawkManager.CreditCard.get()
        for (card in creditCards) {
            card.favorite = card.id == creditCard.id
        }
        HawkManager.CreditCard.set(creditCards)
    }

    fun addCreditCardToLocalStorage(input: CreditCardInputModel) {
        // Each call launches in a new scope, so the write finishes on a background thread and the
        // callback is looked up only afterwards on Main.
        CoroutineScope(Dispatchers.Default).launch {
            // The model is built once, so the same instance is stored and passed to
            // onCreditCardAdded.
            val creditCardModel = CreditCardModel.input(input)
            HawkManager.CreditCard.add(creditCardModel)
            withContext(Dispatchers.Main) {
                contract.get()?.onCreditCardAdded(creditCardModel)
            }
        }
    }

    fun removeCreditCardFromLocalStorage(cardId: String) {
        // Starts on Main, moves only the removal to IO, then resumes on Main, so
        // onCreditCardRemoved fires after the card is gone.
        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO) {
                HawkManager.CreditCard.remove(cardId)
            }
            contract.get()?.onCreditCardRemoved()
        }
    }

    /**
     * This and removeAll skip the wallet-mode check and initService and act on storage directly on
     * the caller's thread.
     */
    fun removeDevice() {
        HawkManager.CreditCard.removeDevice()
    }

    fun removeAll() {
        HawkManager.CreditCard.removeAll()
    }
}
