// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt): only the members app.cinema.ui.CallbackDispatcher uses; no
// payment work.
package app.signup

/** The sign-up form's stage; at the last one the form is built from the entered fields. */
enum class SignUpState { InputtingPrimaryField, VerifyingEmail, InputtingRemainingFields }
