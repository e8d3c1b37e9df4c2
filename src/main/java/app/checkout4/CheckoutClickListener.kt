/*
 * Routes a click by the numeric id fixed at construction: id 0 opens the coupon-code input through
 * the CheckoutActivity hosting the parent CheckoutFragment, while 1 and every other id ask the
 * fragment's presenter to continue.
 */
package app.checkout4

import android.view.View
import com.cytatro.cytatro.views.activities.CheckoutActivity
import app.models.InputField
import app.screens.CheckoutFragment

class CheckoutClickListener(val fragment: SelectTicketsFragment, val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (id) {
            0 -> {
                val activity = (fragment.parentFragment as CheckoutFragment).activity as CheckoutActivity
                activity.openInputFragment(InputField.COUPON_CODE)
            }
            1 -> {
                fragment.presenter?.onContinueClicked()
            }
            else -> {
                fragment.presenter?.onContinueClicked()
            }
        }
    }
}
