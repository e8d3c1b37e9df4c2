/*
 * Serves as a one-argument function that applies a value to the checkout payment screen, with type
 * choosing the target. Type 0 sets the selected payment method, 1 and 2 set the name and e-mail
 * fields, and any other value sets the terms text with links. Type 0 updates the selected flags on
 * fw.items in place and then passes the whole list to updatePaymentMethods. The other branches
 * reach the screen through fw.b and its binding and do nothing when either is null.
 */
package app.presenter

import android.text.SpannableString
import androidx.appcompat.widget.AppCompatEditText
import app.cinema.model.TermsAndConditionsViewModel
import app.checkout4.CheckoutErrorHandler
import app.checkout4.PaymentMethodFragment
import app.models.CheckoutPaymentMethod
import app.text.SpannableUtils
import app.viewutil.ViewVisibility

@Suppress("UNCHECKED_CAST")
class ViewUpdateAction(private val fw: CheckoutFragment, private val type: Int) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (type) {
            0 -> { // selected payment type
                // NIP never becomes selected and leaves the current flags as they are. Null clears
                // every flag without redrawing the screen.
                val type = obj as CheckoutPaymentMethod?
                if (type != null && type != CheckoutPaymentMethod.NIP) {
                    val frag = fw
                    val items = frag.items as List<CheckoutPaymentMethod>
                    items.forEach { it.selected = false }
                    // Items are matched by name, and all flags were cleared just before, so only
                    // the matching item ends up selected.
                    val selectedIndex = items.indexOfFirst { it.name == type.name }
                    items[selectedIndex].selected = true
                    
                    val inner = frag.b as PaymentMethodFragment?
                    inner?.updatePaymentMethods(frag.items, frag.isZeroTotal)
                } else if (type == null) {
                    (fw.items as List<CheckoutPaymentMethod>).forEach { it.selected = false }
                }
            }
            1 -> { // name field text
                val g = obj as String?
                if (g != null) {
                    (fw.b as PaymentMethodFragment?)?.binding?.let { binding ->
                        (binding.inputName as AppCompatEditText?)?.run {
                            // The field's own typing comes back here through its watcher: only
                            // other text is written, or the two would feed each other.
                            if (text.toString() != g) {
                                setText(g)
                                // setText moves the cursor to the start, so it is put back at the
                                // end of the new text.
                                setSelection(g.length)
                            }
                        }
                    }
                }
            }
            2 -> { // e-mail field text
                val h = obj as String?
                if (h != null) {
                    (fw.b as PaymentMethodFragment?)?.binding?.let { binding ->
                        with(binding.inputEmail as AppCompatEditText) {
                            // This uses the same guard as the name field, so equal text is left
                            // alone and the watcher round trip stops.
                            if (text.toString() != h) {
                                setText(h)
                                setSelection(h.length)
                            }
                        }
                    }
                }
            }
            else -> { // terms and conditions text with links
                val t = obj as TermsAndConditionsViewModel
                val frag = fw.b as PaymentMethodFragment?
                val binding = frag?.binding
                if (frag != null && binding != null) {
                    t.text?.let { text ->
                        with(binding.stepTitle) {
                            // The copy is what applyLinks receives for t.hyperLinks and what
                            // stepTitle then shows. A null t.text leaves the title and inputPhone
                            // untouched.
                            val linked = SpannableString(text)
                            SpannableUtils.applyLinks(linked, t.hyperLinks, CheckoutErrorHandler(frag, 1))
                            setText(linked)
                            // inputPhone is made visible only in this path, once terms text has
                            // been set.
                            ViewVisibility.setVisible(binding.inputPhone, true)
                        }
                    }
                }
            }
        }
    }
}
