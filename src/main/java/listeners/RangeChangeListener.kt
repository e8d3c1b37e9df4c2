package listeners

import app.billboard4.BillboardFilterFragment
import app.databinding.BillboardFilterBinding
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener
import org.joda.time.LocalTime

/**
 * Kind 13 shows the billboard filter's hour range while it is dragged: the bounds are
 * milliseconds of the day (past midnight they wrap to the next day's hours).
 */
class RangeChangeListener(
    private val kind: Int,
    private val binding: BillboardFilterBinding,
    private val fragment: BillboardFilterFragment
) : OnRangeSeekbarChangeListener {

    override fun valueChanged(minValue: Number, maxValue: Number) {
        if (kind == 13 && fragment.binding != null) {
            binding.textMin.text = hour(minValue)
            binding.textMax.text = hour(maxValue)
        }
    }

    private fun hour(millis: Number): String =
        LocalTime.fromMillisOfDay(Math.floorMod(millis.toLong(), 24L * 3600 * 1000)).toString("HH:mm")
}
