/*
 * View and presenter pair adding no members to BaseContract's; the presenter is typed to this
 * View.
 */
package com.cytatro.cytatro.contracts.payment_method

import com.cytatro.cytatro.contracts.base.BaseContract

interface PaymentUrlContract {

    interface View : BaseContract.View

    interface Presenter : BaseContract.Presenter<View>
}
