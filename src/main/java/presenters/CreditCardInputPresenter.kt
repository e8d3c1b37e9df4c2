package presenters

import contracts.CreditCardInputView
import viewmodels.CreditCardInputViewModel

/** Drives the card entry screen ([kind] 0) from its view model; [view] is null once the screen is gone. */
class CreditCardInputPresenter(@JvmField val kind: Int, @JvmField var view: CreditCardInputView?) {
    lateinit var viewModel: CreditCardInputViewModel
}
