/*
 * Declares a presenter and view pair with no members beyond those of BaseContract.
 */
package com.cytatro.cytatro.contracts

import com.cytatro.cytatro.contracts.base.BaseContract

interface FormatFilterContract {

    interface Presenter: BaseContract.Presenter<View> {
    }

    interface View: BaseContract.View {
    }
}
