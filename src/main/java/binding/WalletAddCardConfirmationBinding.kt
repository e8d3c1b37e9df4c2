package binding

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

/**
 * The views of fragment_simple_filter that app.screens.SimpleFilterFragment keeps; [variant] is the
 * layout the views were found in (3 for the simple filter).
 */
class WalletAddCardConfirmationBinding(
    @JvmField val rootView: LinearLayout,
    @JvmField val closeButton: View,
    @JvmField val recycler: View,
    @JvmField val applyText: View,
    @JvmField val titleText: View,
    @JvmField val variant: Int,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
