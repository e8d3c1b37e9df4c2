package callbacks

import app.billboard4.BillboardFilterFragment
import app.cinema.FilterFragment
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener

/** Kind 11 keeps the hour range the user let go of as the filter's start and end times. */
class RangeFinalValueListener(private val fragment: BillboardFilterFragment, private val kind: Int) :
    OnRangeSeekbarFinalValueListener {

    override fun finalValue(minValue: Number, maxValue: Number) {
        if (kind == 11) {
            val filter = (fragment.getPresenter() as FilterFragment).filterViewModel
            filter._startTime.value = minValue.toLong()
            filter._endTime.value = maxValue.toLong()
        }
    }
}
