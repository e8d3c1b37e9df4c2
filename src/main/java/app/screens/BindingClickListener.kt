package app.screens

import android.view.View
import app.databinding.WalletAddCardBinding

/** A click on a view of a bound screen; kind 4 is the add-card form's card type button. */
class BindingClickListener(private val binding: Any?, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            // The arrow beside the card type opens the type list.
            4 -> (binding as WalletAddCardBinding).spinnerWalletAddCardType.performClick()
        }
    }
}
