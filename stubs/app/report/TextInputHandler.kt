// Stand-in for the card payment SDK's text input handler, under the name the app's code names (the
// payment processor's SDK is not rebuilt). app.dispatch2.FunctionReferenceAdapter kind 7 hands it
// the text the user entered.
package app.report

import kotlinx.coroutines.flow.MutableStateFlow

/** Keeps the text last entered, empty before the first. */
class TextInputHandler {
    @JvmField val text = MutableStateFlow("")

    fun onTextEntered(value: String) {
        text.value = value
    }
}
