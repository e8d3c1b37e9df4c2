// Stand-ins for classes of the card payment SDK's address form, under the names the app's code
// names (the payment processor's SDK is not rebuilt). They hold only the members
// app.dispatch2.DispatchLambda uses and do no payment work.
package app.payment3

import app.forms.ValidatedValue
import kotlinx.coroutines.flow.MutableStateFlow

/** Names a form field. */
data class FieldKey(val name: String) {
    companion object {
        @JvmField val Country = FieldKey("billing_details[address][country]")
        @JvmField val AddressLine = FieldKey("billing_details[address][line1]")
        /** The option chosen in the form. */
        @JvmField val SELECTION = FieldKey("selection")
        /** Whether the customer asked to keep the payment method for later payments. */
        @JvmField val PAYMENT_FLAG = FieldKey("save_for_future_use")
    }
}

/** A field of the form: its key, and the values it takes its text from. */
interface FormElement {
    fun getStyle(): FieldKey

    fun setValues(values: Map<FieldKey, String?>)
}

/** A form element that has a state of its own. */
interface FieldWithState {
    val fieldState: Any?
}

/** A field's state with the controller that drives it. */
class ResourceFieldState(val controller: Any?)

/** A text controller; [text] is what the field shows. */
class TextController {
    val text = MutableStateFlow("")

    fun setText(value: String) {
        text.value = value
    }
}

/** The controller of a text field that may show an icon at its end. */
class IconFieldController {
    val text = TextController()
    val trailingIcon = MutableStateFlow<TrailingIconState?>(null)
}

/** The country element of the form; [editor] holds the selected country's code. */
class CountryElement(val editor: TextController = TextController())

/** The section that holds the country element. */
class CountrySection(val resources: CountryElement = CountryElement())

/** The fields of the form: [b] when no country is chosen, [c] those of each country code. */
class FieldSets(@JvmField val b: ArrayList<FormElement>, @JvmField val c: LinkedHashMap<String, List<FormElement>>)

/** The address form's state: its fields, values and how the address is entered. */
class MutableFlag(
    val fieldSets: FieldSets,
    val valuesMap: Map<FieldKey, String?>,
    val addressInputMode: Any?,
    val isEnabled: Boolean,
    val state: CountrySection = CountrySection(),
) {
    /** The values entered so far, by field. */
    val fieldValues: MutableMap<FieldKey, String?> = LinkedHashMap()

    /** Whether every entered value still equals the form's initial one. */
    var matchesInitial: Boolean = false
}

/** A value that is worked out from the form's state each time it is read. */
class DerivedSource<T>(val current: () -> T)

/** Keeps the address form's values and rebuilds its state when they change. */
class FormController(
    val fieldSets: FieldSets,
    val inputMode: Any?,
    val isEnabled: Boolean,
) {
    val countryController = TextController()
    val formState = MutableStateFlow(MutableFlag(fieldSets, emptyMap(), inputMode, isEnabled))
    val stateSource = DerivedSource { formState.value }

    /** The current values, each with whether it is filled in. */
    val valueSource = DerivedSource {
        formState.value.valuesMap.map { (key, value) -> key to ValidatedValue(value, !value.isNullOrEmpty()) }
    }
    var userInteracted = false

    /** The way the address is entered; it doesn't depend on the values in this form. */
    fun resolveInputMode(values: Map<FieldKey, String?>, userInteracted: Boolean): Any? = inputMode

    fun buildState(values: Map<FieldKey, String?>, inputMode: Any?): MutableFlag =
        MutableFlag(fieldSets, values, inputMode, isEnabled)
}

/** Tells whether a field must be filled in. */
class RequiredFieldValidator(val isRequired: Boolean)

/** A check box field. */
class FieldMapper(val identifier: FieldKey)

/** A six-character code field. */
class FieldInput(val identifier: FieldKey)

/** A field whose value is given whole. */
class FieldEntry(val identifier: FieldKey)

/** A field that names its key through a call. */
class KeyedField(private val key: FieldKey) {
    fun key(): FieldKey = key
}
