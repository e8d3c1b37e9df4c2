/*
 * Gives typed access to the close button, time picker and apply text of the screen's LinearLayout
 * root. bind casts the given view to LinearLayout, and each field is looked up as the binding is
 * built, so a layout without one of them fails at once.
 */
package app.binding.settings

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.cytatro.R
import com.cytatro.cytatro.widgets.CustomNumberPicker

/** The "now" time limit screen (fragment_now_settings); NowSettingsFragment binds it. */
class NowSettingsBinding(private val rootView: LinearLayout) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    /**
     * Throws NullPointerException with the resource name of the id the layout lacks, rather than
     * returning null.
     */
    private fun <T : View> find(id: Int): T = rootView.findViewById<T>(id)
        ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

    val buttonClose: Button = find(R.id.button_close)
    val timePicker: CustomNumberPicker = find(R.id.time_picker)
    val applyText: TextView = find(R.id.apply_text)

    companion object {
        @JvmStatic
        fun bind(view: View): NowSettingsBinding = NowSettingsBinding(view as LinearLayout)
    }
}
