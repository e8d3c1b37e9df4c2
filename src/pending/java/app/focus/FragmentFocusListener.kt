package app.focus

import android.view.View
import app.screens.WalletAddCardFragment

/** A focus listener for a fragment's field; kind 12 is the add-card form's expiration date. */
class FragmentFocusListener(private val target: Any?, private val kind: Int) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (kind) {
            // Reaching the field, by tap or by moving focus from the card number, opens the picker.
            12 -> if (hasFocus) (target as WalletAddCardFragment).presenter?.onDateSelected()
        }
    }
}
