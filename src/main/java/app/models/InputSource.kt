package app.models

/**
 * The screen that opened an input form; its name travels as the form's argument. The input
 * screen's submit (ClickDispatcher case 28) goes by ordinal: PROFILE updates the account, CHECKOUT
 * the checkout's values, the others get the text as a fragment result.
 */
enum class InputSource {
    PROFILE,
    CHECKOUT,
    /** The registration form (its loyalty card input); the one slot no other opener names. */
    REGISTER_FORM,
    WALLET,
    NIP,
    LOGIN,
    IE
}
