package contracts

/** The card entry screen, as its presenter drives it. */
interface CreditCardInputView
