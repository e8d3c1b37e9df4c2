package app.layout

import android.view.View
import app.databinding.WalletCardBuyOptionBinding

/**
 * Layout listener chosen by [kind]. Kind 1 (the buy option's amount): the currency sign sits over
 * the start of the amount input, so the input's text starts after the sign's width.
 */
class LayoutChangeHandler(val kind: Int, val owner: Any, val binding: Any) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        val input = (binding as WalletCardBuyOptionBinding).inputWalletBuyOptionDetailVariablePrice
        val start = v.width
        if (input.paddingStart != start) {
            input.setPaddingRelative(start, input.paddingTop, input.paddingEnd, input.paddingBottom)
        }
    }
}
