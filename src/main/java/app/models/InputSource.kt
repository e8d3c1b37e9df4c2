package app.models

/**
 * The screen that opened an input form; its name travels as the form's argument. The input
 * screen's submit (ClickDispatcher case 28) goes by ordinal: PROFILE updates the account, CHECKOUT
 * the checkout's values, the others get the text as a fragment result.
 */
enum class InputSource {
    PROFILE,
    CHECKOUT,
    FORM,
    WALLET,
    NIP,
    LOGIN,
    IE
}
