/*
 * Input filter that treats a typed or pasted line break as a signal to hide the keyboard, then
 * drops the line breaks from the inserted text.
 */
package app.screens

import android.text.InputFilter
import android.text.Spanned
import app.utils.LiveDataUtils

class NewlineStrippingFilter(val fragment: WalletBuyCardFormFragment) : InputFilter {

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val input = source!!
        if (input.contains("\n", false)) {
            LiveDataUtils.hideKeyboard(fragment)
            // Keeps the inserted text without its line breaks.
            return input.filter { it != '\n' }
        }
        // Returning null keeps the input as typed.
        return null
    }
}
