package app.functions

import android.app.DatePickerDialog
import app.screens.WalletAddCardFragment
import org.joda.time.DateTime

/** Builds a value for a fragment; kind 28 is the add-card form's expiration date listener. */
class FragmentFunction(private val target: Any?, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        28 -> {
            val fragment = target as WalletAddCardFragment
            // DatePickerDialog gives months 0 to 11, Joda wants 1 to 12.
            DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                fragment.presenter?.viewModel?.addCardExpiration?.value = DateTime(year, month + 1, dayOfMonth, 0, 0)
            }
        }
        else -> null
    }
}
