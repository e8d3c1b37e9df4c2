// Stand-in for a minified class of Compose (TextFieldColors), under the name the app's code names
// (Compose is a renderer and not on the class path). It holds only the members com.bumptech.glide.c_2 uses.
package continuation

import q2.s_2
import x1.ObservableValue

/** A text field's colours, packed as colour longs, by state. */
class i1_2(
    @JvmField val textColor: Long,
    @JvmField val disabledTextColor: Long,
    @JvmField val cursorColor: Long,
    @JvmField val errorCursorColor: Long,
    @JvmField val focusedLabelColor: Long,
    @JvmField val unfocusedLabelColor: Long,
    @JvmField val errorLabelColor: Long,
    @JvmField val disabledLabelColor: Long
) {
    /** The cursor colour. */
    fun a(isError: Boolean, composer: x1.o_2): ObservableValue =
        ObservableValue(s_2(if (isError) errorCursorColor else cursorColor))

    /** The label colour. */
    fun b(enabled: Boolean, isError: Boolean, focused: Boolean): Long = when {
        !enabled -> disabledLabelColor
        isError -> errorLabelColor
        focused -> focusedLabelColor
        else -> unfocusedLabelColor
    }

    /** The text colour. */
    fun d(enabled: Boolean, composer: x1.o_2): ObservableValue =
        ObservableValue(s_2(if (enabled) textColor else disabledTextColor))
}
