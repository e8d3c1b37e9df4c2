// Stand-in for a view test of Compose's Android view interop, under the name the app's code imports
// (Compose is a renderer and is not rebuilt). Kind 1 matches the view whose id is [id].
package platform

import android.view.View

class ViewPredicate(private val id: Int, private val kind: Int) {
    fun test(view: View): Boolean = view.id == id
}
