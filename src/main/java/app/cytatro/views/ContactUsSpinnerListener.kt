/*
 * Copies spinner selections into the contact form's view model, with the field chosen by the
 * constructor's mode: 0 is message, 1 is order id, and any other value is category. Position 0 of
 * each spinner counts as no choice and stores an empty string, as does onNothingSelected, so every
 * write here is a non-null string.
 */
package app.cytatro.views

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import com.cytatro.cytatro.views.activities.ContactUsActivity

class ContactUsSpinnerListener(private val activity : ContactUsActivity, private val spinner : Spinner, private val mode: Int) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(view : AdapterView<*>?, selectedView : View?, position : Int, selectedId : Long) {
        when(mode) {
            0 -> activity.presenter?.run {
                // the first position is the placeholder entry
                viewModel.message.setValue((if (spinner.selectedItemPosition == 0) null else spinner.selectedItem as String) ?: "")
            }

            // Position and item are read from the spinner given at construction, not from the
            // callback arguments. Items must be Strings or the cast throws; for example, the item
            // at position 2 is stored as its text, while position 0 stores an empty string.
            1 -> when(spinner.selectedItemPosition) {
                0 -> activity.presenter?.run {
                    viewModel.orderId.setValue("")
                }

                else -> activity.presenter?.run {
                    viewModel.orderId.setValue(spinner.selectedItem as String)
                }
            }

            else -> when(spinner.selectedItemPosition) {
                0 -> activity.presenter?.run {
                    viewModel.category.setValue("")
                }

                else -> activity.presenter?.run {
                    viewModel.category.setValue(spinner.selectedItem as String)
                }
            }
        }
    }

    /**
     * Fires when the selection disappears, for example when the adapter empties, and each mode
     * resets its own field to an empty string.
     */
    override fun onNothingSelected(view : AdapterView<*>?) {
        when(mode) {
            0 -> activity.presenter?.run {
                viewModel.message.setValue("")
            }

            1 -> activity.presenter?.run {
                viewModel.orderId.setValue("")
            }

            else -> activity.presenter?.run {
                viewModel.category.setValue("")
            }
        }
    }
}
