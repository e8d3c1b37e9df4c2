/*
 * Success view and presenter pair for the loop card, adding no members beyond BaseContract's.
 */
package com.cytatro.cytatro.contracts.profile.loop

import com.cytatro.cytatro.contracts.base.BaseContract

interface LoopCardSuccessContract {
    interface View : BaseContract.View
    interface Presenter : BaseContract.Presenter<View>
}
