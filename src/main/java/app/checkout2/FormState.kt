package app.checkout2

import oq.SelectedOption
import qq.BankAccount

/** The payment form's state once a bank account is linked. */
data class FormState(
    val active: Any?,
    val config: Any?,
    val details: Any?,
    val account: BankAccount,
    val completeFlow: Any?,
    val paymentFlow: Any?,
    val saveForFuture: Any?,
    val clientSecret: Any?,
    val merchantName: Any?,
    val intentId: Any?,
    val selectedOption: SelectedOption?,
    val shipping: Any?,
    val hostedSurface: Any?,
    val mandate: Any?,
    val linkEnabled: Any?,
    val collectName: Any?,
    val appearance: Any?,
    val label: Any?,
    val collectEmail: Any?,
    val session: Any?
)
