/*
 * Switches the registration form between loop card and benefit modes as the radio selection
 * changes. The loop card choice hides the loop card label and clears the address through the
 * presenter. The benefit choice hides the benefit label and clears the loop card, and any other id
 * only swaps the labels. Both labels must be non-null, since each branch uses !! on them.
 */
package app.register

import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatTextView
import app.viewutil.visibleIf
import com.cytatro.R

class LoopTypeCheckListener(val loopCardLabel: AppCompatTextView?, val benefitLabel: AppCompatTextView?, private val fragment: UserRegistrationFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.radio_button_loop_card -> {
                loopCardLabel!!.visibleIf(false)
                benefitLabel!!.visibleIf(true)
                fragment.presenter?.applyAddress(null, false)
            }
            R.id.radio_button_select_benefit -> {
                loopCardLabel!!.visibleIf(true)
                benefitLabel!!.visibleIf(false)
                fragment.presenter?.setLoopCard(null)
            }
            else-> {
                loopCardLabel!!.visibleIf(true)
                benefitLabel!!.visibleIf(false)
            }
        }
    }
}
