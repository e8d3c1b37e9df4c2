/*
 * Empty view and presenter pair for terms and conditions, adding nothing to the base contract.
 */
package com.cytatro.cytatro.contracts

import com.cytatro.cytatro.contracts.base.BaseContract

interface TermsAndConditionsContract {

    interface View: BaseContract.View {

    }

    interface Presenter : BaseContract.Presenter<View> {

    }

}
