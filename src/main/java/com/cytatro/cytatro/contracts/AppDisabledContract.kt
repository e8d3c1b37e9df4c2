package com.cytatro.cytatro.contracts

import com.cytatro.cytatro.contracts.base.BaseContract
import com.cytatro.cytatro.utils.RemoteConfigContract

interface AppDisabledContract {

    /**
     * The presenter also implements RemoteConfigContract, so implementations must supply those
     * members alongside the base presenter ones.
     */
    interface Presenter: BaseContract.Presenter<View>, RemoteConfigContract

    interface View : BaseContract.View {
        /**
         * Muestra pantalla indicando que la app está deshabilitada
         */
        fun showAppDisabled()

    }
}
