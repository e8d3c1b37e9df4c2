// Stand-in for a minified helper of Compose's view-binding interop, under the name the app's code names
// (that Compose part is not served in this form). It holds only what app.user.ActionDispatcher uses.
package i4

import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView

object k {
    /** Hands every FragmentContainerView in [group] (itself or below it) to [action]. */
    @JvmStatic
    fun g(group: ViewGroup, action: ha.z0_2) {
        if (group is FragmentContainerView) {
            action.invoke(group)
        } else {
            for (i in 0 until group.childCount) {
                (group.getChildAt(i) as? ViewGroup)?.let { g(it, action) }
            }
        }
    }
}
