package app.register

import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatTextView
import app.views.visible
import com.cytatro.R

/**
 * Both labels must be non-null when a change arrives, or the !! calls throw.
 */
class LoopTypeCheckListener(val loopCardLabel: AppCompatTextView?, val benefitLabel: AppCompatTextView?, private val fragment: UserRegistrationFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            // Choosing one option asks the presenter to remove the other.
            R.id.radio_button_loop_card -> {
                loopCardLabel!!.visible(false)
                benefitLabel!!.visible(true)
                fragment.presenter?.removeLoopCard(null, false)
            }
            R.id.radio_button_select_benefit -> {
                loopCardLabel!!.visible(true)
                benefitLabel!!.visible(false)
                fragment.presenter?.removeBenefit(null)
            }
            else-> {
                loopCardLabel!!.visible(true)
                benefitLabel!!.visible(false)
            }
        }
    }
}
