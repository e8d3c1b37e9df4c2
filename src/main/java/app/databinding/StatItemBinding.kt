/*
 * Wraps an inflated stat item: bind casts the view to LinearLayout, and construction looks up the
 * value and label text views at once, so a missing view fails inside bind rather than on first
 * use.
 */
package app.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import com.cytatro.R

/** One figure with its caption (item_stat), such as the loyalty points on the ticket step. */
class StatItemBinding(private val rootView: LinearLayout) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    /**
     * The view type is inferred from the property the result is assigned to.
     */
    private fun <T : View> find(id: Int): T = rootView.findViewById<T>(id)
        ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

    val value: AppCompatTextView = find(R.id.text_stat_value)
    val label: AppCompatTextView = find(R.id.text_stat_label)

    companion object {
        @JvmStatic
        fun bind(view: View): StatItemBinding = StatItemBinding(view as LinearLayout)
    }
}
