package app.presenter

import android.text.SpannableString
import app.cinema.model.TermsAndConditionsViewModel
import app.checkout4.CheckoutErrorHandler
import app.checkout4.PaymentMethodFragment
import app.models.FilterType2
import app.text.SpannableUtils
import app.viewutil.ViewVisibility

/**
 * Pushes one checkout value into the payment screen: 0 is the payment type, 1 the name, 2 the
 * e-mail, and anything else the terms text.
 */
class ViewUpdateAction(private val fw: CheckoutFragment, private val type: Int) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (type) {
            0 -> { // selected payment type
                val type = obj as FilterType2?
                if (type != null && type != FilterType2.NIP) {
                    val frag = fw
                    // Everything is cleared first, so only the item matching by name stays
                    // selected.
                    frag.items.forEach { it.selected = false }
                    val selectedIndex = frag.items.indexOfFirst { it.name == type.name }
                    frag.items[selectedIndex].selected = true
                    
                    val inner = frag.viewRef as PaymentMethodFragment?
                    inner?.updatePaymentMethods(frag.items, frag.isZeroTotal)
                } else if (type == null) {
                    fw.items.forEach { it.selected = false }
                }
            }
            1 -> { // name field text
                val g = obj as String?
                if (g != null) {
                    (fw.viewRef as PaymentMethodFragment?)?.binding?.let { binding ->
                        binding.inputName?.run {
                            setText(g)
                            // Moves the cursor to the end of the new text.
                            setSelection(g.length)
                        }
                    }
                }
            }
            2 -> { // e-mail field text
                val h = obj as String?
                if (h != null) {
                    (fw.viewRef as PaymentMethodFragment?)?.binding?.let { binding ->
                        with(binding.inputEmail) {
                            setText(h)
                            // Moves the cursor to the end of the new text.
                            setSelection(h.length)
                        }
                    }
                }
            }
            else -> { // terms and conditions text with links
                // The cast is non-null. If the text is null, the title and the phone field are
                // left as they were.
                val t = obj as TermsAndConditionsViewModel
                val frag = fw.viewRef as PaymentMethodFragment?
                frag?.binding?.let { binding ->
                    t.text?.let { text ->
                        with(binding.stepTitle) {
                            val linked = SpannableString(text)
                            SpannableUtils.applyLinks(linked, t.hyperLinks, CheckoutErrorHandler(frag, 1))
                            setText(linked)
                            ViewVisibility.setVisible(binding.inputPhone, true)
                        }
                    }
                }
            }
        }
    }
}
