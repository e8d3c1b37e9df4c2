package listeners

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import forms.CardInputField
import viewmodels.CreditCardInputViewModel

/**
 * Hands what is typed in one card field ([kind] 0) to the screen's view model, the one [owner] keeps
 * under the default key.
 */
class CardTextWatcher(
    @JvmField val kind: Int,
    @JvmField val owner: ViewModelStoreOwner,
    @JvmField val entry: Map.Entry<CardInputField, AppCompatEditText>,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        ViewModelProvider(owner)[CreditCardInputViewModel::class.java].update(entry.key, s?.toString().orEmpty())
    }
}
