// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt): only the members app.cinema.ui.CallbackDispatcher uses; no
// payment work.
package app.signup

import androidx.lifecycle.ViewModel
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.MutableStateFlow

/** The sign-up screen's model: three entered fields, the form built from them, and its stage. */
class SignUpViewModel(
    @JvmField val firstField: Field,
    @JvmField val secondField: Field,
    @JvmField val thirdField: Field,
    formConfig: Any? = null,
) : ViewModel() {
    /** A field's current text, read through [valueProvider]. */
    class Field(@JvmField val valueProvider: () -> Any?)

    data class UiState(val form: Any?, val formConfig: Any?, val signUpState: SignUpState)

    @JvmField
    val pendingError = AtomicReference<Any?>(null)

    @JvmField
    val uiState = MutableStateFlow(UiState(null, formConfig, SignUpState.InputtingPrimaryField))

    /** The form the three entered values make, as a list in field order with the configuration. */
    fun buildForm(first: String, second: String, third: String, formConfig: Any?): Any =
        listOf(first, second, third, formConfig)
}
