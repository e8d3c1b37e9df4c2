package app.models

/**
 * The screen that opened an input form; its name travels as the form's argument.
 */
enum class InputSource {
    CHECKOUT,
    FORM,
    PROFILE,
    WALLET
}
