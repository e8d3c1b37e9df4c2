package app.dispatch2

import android.content.res.ColorStateList
import android.graphics.Color
import app.databinding.CouponsBinding
import app.views.ViewUtils
import com.cytatro.R

/**
 * Posted on the active-coupons button once its count text is set. Kind 0 tints the button with the
 * status colour of the earliest coupon; a null or malformed [colorHex] falls back to the theme's
 * primary button colour.
 */
class CandyBarScreen(
    @JvmField val count: Int,
    @JvmField val kind: Int,
    @JvmField val fragment: CouponsFragment,
    @JvmField val colorHex: String?,
    @JvmField val binding: CouponsBinding
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val button = binding.buttonCouponsActive
                val color = runCatching { Color.parseColor(colorHex) }.getOrElse {
                    ViewUtils.resolveAttribute(button.context, R.attr.buttonPrimaryBackgroundColor).data
                }
                button.backgroundTintList = ColorStateList.valueOf(color)
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
