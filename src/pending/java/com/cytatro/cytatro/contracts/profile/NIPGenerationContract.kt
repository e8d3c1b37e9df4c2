/*
 * For NIP generation, the view shows instructions and then the generated NIP string, resets its
 * form, enables or disables submit, and hides progress.
 */
package com.cytatro.cytatro.contracts.profile

import c9.NipScreenState
import com.cytatro.cytatro.contracts.base.BaseContract

interface NIPGenerationContract {

    interface View : BaseContract.View {

        /**
         * Nullable, so the presenter must handle a view with no screen state.
         */
        fun getState(): NipScreenState?

        fun showNipInstructions()

        fun showNip(nip: String)

        fun hideProgress()

        fun resetNipForm()

        fun setSubmitEnabled(isEnabled: Boolean)

    }

    interface Presenter : BaseContract.Presenter<View> {

    }
}
