package layouts

import android.view.View
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding

/**
 * A web page under a header with a close button and a title (fragment_webview_with_toolbar);
 * the screen that shows it looks the views up and hands them in. [variant] tells which screen
 * built it.
 */
class WebviewWithToolbarBinding(
    private val rootView: RelativeLayout,
    @JvmField val closeButton: View,
    @JvmField val title: View,
    @JvmField val webView: View,
    @JvmField val variant: Int,
) : ViewBinding {
    override fun getRoot(): RelativeLayout = rootView
}
