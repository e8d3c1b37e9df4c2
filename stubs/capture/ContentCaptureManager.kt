// Stand-in for Compose's content capture manager, under the name the minified code imports: it tells
// the session which semantics ids are shown (Compose is a renderer and is not rebuilt).
package capture

import android.view.View

class ContentCaptureManager(@JvmField val view: View) {
    @JvmField val trackedIds: MutableSet<Int> = HashSet()
    @JvmField val session = Session()

    class Session {
        @JvmField val visible: MutableSet<Int> = HashSet()

        fun notifyVisibility(view: View, id: Int, shown: Boolean) {
            if (shown) visible.add(id) else visible.remove(id)
        }
    }
}
