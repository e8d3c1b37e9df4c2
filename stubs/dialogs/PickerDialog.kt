// Stand-in for a minified SDK picker dialog, under the names the app's code names (outside code that
// can't be had in this form). It keeps what was picked last.
package dialogs

/** A choice the picker offers. */
class PickerOption(@JvmField val label: String?)

/** A picker that takes either typed text or one of its options. */
open class PickerDialog {
    @JvmField var pickedText: String? = null
    @JvmField var pickedOption: PickerOption? = null

    fun onTextPicked(text: String) {
        pickedText = text
    }

    fun onOptionPicked(option: PickerOption) {
        pickedOption = option
    }
}
