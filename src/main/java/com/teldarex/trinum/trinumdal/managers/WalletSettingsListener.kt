/*
 * Picks a branch per wallet mode; disabled defaults to notifying the callback.
 */
package com.teldarex.trinum.trinumdal.managers

internal interface WalletSettingsListener {
    fun onLocalWallet()
    fun onDisabledWallet() {
        CreditCardManager.contract.get()?.onWalletDisabled()
    }
}
