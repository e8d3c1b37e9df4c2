/*
 * Builds seat cells entirely in code: a text view styled through a themed context, sized as a
 * square and given equal margins. The cell is wrapped in a BaseHolder that exposes it as seatView.
 */
package app.ui4

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.cytatro.R

class SeatViewHolder private constructor(val seatView: AppCompatTextView) : BaseHolder(seatView) {
    constructor(context: Context) : this(createSeatView(context))
}

private fun createSeatView(context: Context): AppCompatTextView {
    // The body text style is applied as the theme of the context the view is created with.
    val wrapper = ContextThemeWrapper(context, R.style.Text_Primary_Body_Regular)
    val seatView = AppCompatTextView(wrapper, null)
    val res = context.resources
    val size = res.getDimensionPixelSize(R.dimen.size_item_seat)
    val margin = res.getDimensionPixelSize(R.dimen.margin_item_seat)
    // Width and height both use size_item_seat, so every cell is square, with the same margin on
    // all four sides.
    val params = ViewGroup.MarginLayoutParams(size, size)
    params.setMargins(margin, margin, margin, margin)
    seatView.layoutParams = params
    return seatView
}
