package listeners

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.cytatro.cytatro.views.activities.CreditCardInputActivity
import viewmodels.CreditCardInputViewModel

/**
 * The card entry screen's buttons, by [kind]: 0 accepts the card, only while it is valid (the button
 * is enabled only then); 1 cancels.
 */
class CreditCardClickListener(@JvmField val activity: CreditCardInputActivity, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind != 0) {
            activity.finishWithCard(null)
            return
        }
        val viewModel = ViewModelProvider(activity)[CreditCardInputViewModel::class.java]
        if (viewModel.status.value == true) {
            activity.finishWithCard(viewModel.creditCard.value)
        }
    }
}
