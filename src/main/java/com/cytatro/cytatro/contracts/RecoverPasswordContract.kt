/*
 * Pairs a view for password recovery, which toggles a loading state and reports success, with its
 * presenter.
 */
package com.cytatro.cytatro.contracts

import com.cytatro.cytatro.contracts.base.BaseContract

interface RecoverPasswordContract {

    interface View : BaseContract.View {
        fun showRecoverLoading()
        fun hideLoading()
        fun showSuccess()
    }

    interface Presenter : BaseContract.Presenter<View>
}
