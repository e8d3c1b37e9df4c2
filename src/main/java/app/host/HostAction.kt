package app.host

import android.view.View
import com.cytatro.R
import com.cytatro.cytatro.views.activities.MainActivity

/**
 * Toolbar background action on [activity], chosen by [kind]: 2 makes the background opaque (content
 * scrolls under the toolbar), 3 clears it again. Does nothing while the toolbar is not set up.
 */
class HostAction(@JvmField val activity: MainActivity, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.toolbar?.findViewById<View>(R.id.background_toolbar)?.alpha = if (kind == 2) 1f else 0f
    }
}
