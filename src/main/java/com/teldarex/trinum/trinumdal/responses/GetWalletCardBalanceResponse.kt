/*
 * Holds a wallet card balance; parseData starts WalletCardBalanceParseContinuation, from the
 * parsers package, on an IO scope with this response and completion.
 */
package com.teldarex.trinum.trinumdal.responses

import com.teldarex.trinum.trinumdal.models.WalletCardBalanceModel
import coroutines.AppDispatchers
import coroutines.CoroutineLauncher
import parsers.WalletCardBalanceParseContinuation

class GetWalletCardBalanceResponse : BaseResponse() {

    /**
     * Starts null; only code outside this class sets it.
     */
    var balance: WalletCardBalanceModel? = null

    override fun parseData(completion: () -> Unit) {
        CoroutineLauncher.launch(CoroutineLauncher.scope(AppDispatchers.IO), null, WalletCardBalanceParseContinuation(this, completion, null), 3)
    }
}
