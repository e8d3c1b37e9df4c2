/*
 * Reformats a numeric amount field as the user types, capping it to five integer digits and two
 * decimal digits. The capped plain string goes to onChange, and a comma-grouped version is written
 * back into the field. The updating flag keeps afterTextChanged from re-entering through its own
 * setText. lastText keeps an unchanged value from being processed twice.
 */
package app.events

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.text.noXsString
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class AmountTextWatcher(
    val editText: EditText,
    val onChange: (String) -> Unit
) : TextWatcher {
    var updating = false
    /**
     * US symbols make the grouping separator a comma and the decimal point a dot, which matches
     * the comma stripping and dot split below.
     */
    val formatter = DecimalFormat("#,###.###", DecimalFormatSymbols(Locale.US))
    var lastText: String? = null

    @Suppress("UNUSED_PARAMETER")
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    @Suppress("UNUSED_PARAMETER")
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable) {
        if (updating) return
        val raw = editable.toString()
        val normalized = raw.replace(",", "")
        // An empty field returns before onChange, so clearing the text sends no callback.
        if (normalized == lastText || normalized.isEmpty()) return
        val parts: List<String> = normalized.split(".").let {
            // Appending an empty part makes parts[1] exist when no dot was typed.
            if (it.size < 2) it + "" else it
        }
        val whole = parts[0]
        val decimal = parts[1]
        // At most five integer digits (extra ones move behind the point) and two decimals
        val constrained = when {
            // Example: typing 123456 gives whole 123456 and an empty decimal. Prefix 12345 and
            // leftover 6 then yield 12345.6.
            whole.length > 5 -> {
                val leftoverWhole = whole.substring(5)
                val minimumDecimal = (decimal.length - 2).coerceIn(0, decimal.length)
                val prefix = whole.substring(0, 5)
                val suffix = decimal.dropLast(minimumDecimal)
                "$prefix.${(leftoverWhole + suffix).take(2)}"
            }
            decimal.length > 2 -> {
                val trimmed = decimal.substring(0, 2)
                "$whole.$trimmed"
            }
            else -> normalized
        }
        lastText = constrained
        onChange(constrained)
        // Without a point, a short value such as 1234 is grouped as an integer to 1,234.
        val formatted = when {
            constrained.contains(".") -> formatAmount(constrained)
            constrained.noXsString.length > 5 -> {
                val leftoverWhole = constrained.substring(0, 5)
                val suffix = constrained.substring(5)
                formatAmount("$leftoverWhole.$suffix")
            }
            else -> formatter.format(constrained.toInt())
        }
        val cursorPosition = editText.selectionEnd
        updating = true
        editText.setText(formatted)
        // The cursor moves by the length change. At the end of 123456 (6 chars), the formatted
        // 12,345.6 (8 chars) puts it at 6 + 8 - 6 = 8, clamped to the text.
        val updatedCursor = (cursorPosition + formatted.length - raw.length).coerceIn(
            0,
            formatted.length
        )
        editText.setSelection(updatedCursor)
        updating = false
    }

    fun formatAmount(str: String): String {
        // A lone point or 0. is returned as 0. rather than parsed.
        if (str == "." || str == "0.") return "0."
        val number = str.toDouble()
        // This counts the characters after the point, so 12345.6 gives 1 and the pattern #,###.0.
        // The count is capped at 2 digits.
        val decimals = str.length - str.indexOf(".") - 1
        val pattern = "#,###.${"0".repeat(decimals.coerceAtMost(2))}"
        val decimalFormatter = DecimalFormat(pattern, DecimalFormatSymbols(Locale.US)).apply {
            roundingMode = RoundingMode.DOWN
        }
        // The pattern's integer part is all #, so a number below one formats with no digit before
        // the point, such as .5. The prefix restores the 0.
        val leadingZero = if (number < 1) "0" else ""
        return (leadingZero + decimalFormatter.format(number))
    }
}
