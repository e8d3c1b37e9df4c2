// Stand-in for the view search of Compose's Android view interop, under the name the app's code
// imports (Compose is a renderer and is not rebuilt). findView looks through [root] and its
// descendants, depth first, for the first view that [predicate] matches, leaving out the subtree of
// [skip]; null when none does.
package platform

import android.view.View
import android.view.ViewGroup

object ViewSearch {
    @JvmStatic
    fun findView(root: View, predicate: ViewPredicate, skip: View?): View? {
        if (predicate.test(root)) return root
        if (root is ViewGroup) {
            for (index in 0 until root.childCount) {
                val child = root.getChildAt(index)
                if (child === skip) continue
                val found = findView(child, predicate, null)
                if (found != null) return found
            }
        }
        return null
    }
}
