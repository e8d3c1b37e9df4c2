package app.screens

import android.view.View

/** The buy option's two buttons: kind 0 buys the card for oneself, kind 1 as a gift. */
class BuyOptionClickListener(private val fragment: WalletCardBuyOptionFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.presenter?.onSelectionValid(kind == 1)
    }
}
