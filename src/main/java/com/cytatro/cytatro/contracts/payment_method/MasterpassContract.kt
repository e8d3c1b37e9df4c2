/*
 * Pairs a Masterpass view, which the presenter can ask to launch Masterpass, with a presenter
 * typed to it.
 */
package com.cytatro.cytatro.contracts.payment_method

import com.cytatro.cytatro.contracts.base.BaseContract

interface MasterpassContract {

    interface View : BaseContract.View {
        fun launchMasterpass()
    }

    interface Presenter : BaseContract.Presenter<View>
}
