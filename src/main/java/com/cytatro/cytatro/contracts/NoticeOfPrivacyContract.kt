/*
 * Pairs a presenter with a view whose only own member shows the privacy notice.
 */
package com.cytatro.cytatro.contracts

import com.cytatro.cytatro.contracts.base.BaseContract

interface NoticeOfPrivacyContract {

    interface Presenter: BaseContract.Presenter<View>

    interface View : BaseContract.View {
        fun showPrivacyNotice()
    }
}
